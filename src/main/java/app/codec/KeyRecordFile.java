package app.codec;

public class KeyRecordFile extends BitBlock {

	public static String sessionPrefix = "";
	public static String sessionSuffix = "";
	public static final byte[] initVector = null;
	public static final Aid cipherSpec = Aid.SPEC;
	public static final KeyTableB cipherMode = KeyTableB.MODE;
	public static final CardProfile cipherTemplate;
	private static final long serialVersionUID = 1L;
	public static final int KEY_LENGTH = 16;

	static {
		TemplateBuilder builder;
		
		sessionPrefix = TextScrambler.deobfuscateKeyed(sessionPrefix, '\u00c0', '\u00ce', '\u0001');
		sessionSuffix = TextScrambler.deobfuscate(sessionSuffix, '(', '\0');
		builder = new TemplateBuilder();
		builder.addPrefix(TextScrambler.deobfuscate("", '"', '\u0004'));
		builder.addSuffix(TextScrambler.deobfuscate("", '\u000e', '\u0002'));
		builder.addAppId(cipherSpec);
		builder.addMode(cipherMode);
		builder.addType(KeyTableC.TYPE);
		builder.addLength(KEY_LENGTH);
		builder.addHeader(initVector);
		cipherTemplate = builder.build();
	}

	public KeyRecordFile(byte[] bytes) {
		super(bytes, cipherTemplate);
	}
	
}
