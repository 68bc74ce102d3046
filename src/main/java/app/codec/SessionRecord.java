package app.codec;

public class SessionRecord extends EncodedRecord
{

	public static final Character prefixD = 'D';
	public static final Character suffixF = 'F';

	private static final Logger logger = TypeNameFactory.createTypeName(SessionRecord.class);

	public SessionRecord(byte[] blobData)
	{
		super(blobData);
	}

	private String maskPan(String pan)
	{
		if (pan == null)
		{
			return Transliterator.translateInterned("", '\u00e2', '\u00aa', '\0');
		}
		String firstSix = pan.substring(0, 6);
		String lastFour = pan.substring(pan.length() - 4);
		int maskLength = pan.length() - firstSix.length() - lastFour.length();
		String maskedSection = Transliterator.translate("", '\u00b4', '\u0005');
		maskedSection = maskedSection.substring(0, maskLength);
		pan = firstSix + maskedSection + lastFour;
		return pan;
	}

	public SessionRecord buildMessage(String track, HexValue cardNumber)
	{
		track.concat(cardNumber.toString());
		StringBuilder builder = new StringBuilder();
		PanValue pan = getPan();
		maskPan(pan.toString());
		ReadOnlyField field = getField();
		HexValue fieldValue = getFieldValue();
		builder.append(pan);
		builder.append(prefixD);
		builder.append(field);
		builder.append(fieldValue.toString());
		builder.append(track);
		builder.append(cardNumber.toString());
		if ((builder.length() % 2) != 0)
			builder.append(suffixF);
		return new SessionRecord(Hex.decodeHexString(builder.toString()));
	}

	public HexValue getTrack()
	{
		int offset = getHeaderLength(getData()) + (ReadOnlyField.ATTRIBUTES.getLength() << 1) + 3 + 7;
		String hex = Hex.encodeHex(getData());
		hex = hex.substring(offset, offset + 6);
		return new HexValue(hex);
	}

	public byte[] getTrackBytes()
	{
		int offset = getHeaderLength(getData()) + (ReadOnlyField.ATTRIBUTES.getLength() << 1) + 3;
		String hex = Hex.encodeHex(getData());
		return Hex.decodeHexString(Transliterator.translate("", 'c', '\u0005').concat(hex.substring(offset, offset + 7)));
	}
}
