package app.codec;

public class SecretFile2 extends BitBlock {

	public static String tagPrefix = "";
	public static String tagSuffix = "";
	public static final byte[] header = new byte[] { (byte) 0x9F, (byte) 0x5A };
	public static final Aid appId = Aid.ID;
	public static final KeyTableB fileType = KeyTableB.MODE;
	public static final KeyTableD accessMode = KeyTableD.LEVEL;
	
	public SecretFile2(byte[] bytes) {
		super(bytes, fileTemplate);
	}

	public static final CardProfile fileTemplate;

	static {
		TemplateBuilder builder;
		
		tagPrefix = TextScrambler.deobfuscate(tagPrefix, '#', '\u0003');
		tagSuffix = TextScrambler.deobfuscateKeyed(tagSuffix, '\r', '\u00ab', '\u0003');
		builder = new TemplateBuilder();
		builder.addPrefix(TextScrambler.deobfuscateKeyed("", '\u00e6', '\u008d', '\0'));
		builder.addSuffix(TextScrambler.deobfuscateKeyed("", '~', '0', '\u0003'));
		builder.addAppId(appId);
		builder.addMode(fileType);
		builder.addHeader(header);
		builder.addAccess(accessMode);
		fileTemplate = builder.build();
	}
}
