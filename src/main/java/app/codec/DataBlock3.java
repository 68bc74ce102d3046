package app.codec;

public class DataBlock3
{

	public static final int VERSION = 2;

	private String value;

	public DataBlock3(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	public byte[] toBytes()
	{
		return Hex.decodeHexString(Transliterator.translate("", 'p', '\u0003').concat(value));
	}
}
