package app.codec;

public class TemplateData extends BitBlock {

	public static final int VERSION = 1;
	public static String nameText = "";
	public static String labelText = "";
	static {
		labelText = Transliterator.translateInterned(labelText, '\u0085', '+', '\u0003');
		nameText = Transliterator.translate(nameText, '\u0092', '\u0000');
	}
	public static final byte[] marker = new byte[] { (byte) '\u0087' };
	public static final Aid tagType = Aid.DEFAULT_AID;
	public static final KeyTableB tagClass = KeyTableB.CLASS_VALUE;
	public static final KeyTableC tagNumber = KeyTableC.NUMBER_VALUE;
	public static final KeyTableD tagFlags = KeyTableD.FLAGS_VALUE;
	public static final KeyTableE tagLength = KeyTableE.LENGTH_VALUE;
	public static final KeyTableF tagValue = KeyTableF.VALUE_VALUE;

	public static final CardProfile template;

	static {
		TemplateBuilder builder = new TemplateBuilder();
		builder.withName(Transliterator.translateInterned("", '\u00b4', 'N', '\u0003'));
		builder.withDescription(Transliterator.translate("", '6', '\u0002'));
		builder.withType(tagType);
		builder.withClass(tagClass);
		builder.withNumber(tagNumber);
		builder.withVersion(VERSION);
		builder.withMarker(marker);
		builder.withFlags(tagFlags);
		builder.withLength(tagLength);
		builder.withKey(KeyTableG.LABEL_KEY);
		builder.withValue(tagValue);
		template = builder.build();
	}

	public TemplateData(byte[] data) {
		super(data, template);
	}

	public byte getFirstByte() {
		return getBytes2()[0];
	}

}
