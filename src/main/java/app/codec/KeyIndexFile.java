package app.codec;

public class KeyIndexFile extends BitBlock {

	public static final int REVISION = 1;
	public static String label = "";
	public static String labelSuffix = "";
	public static final byte[] magic = new byte[] { (byte) 0x9F, (byte) 0x11 };
	public static final Aid keyAid = Aid.KEY;
	public static final KeyTableB keyType = KeyTableB.MODE;
	public static final KeyTableC indexSpec = KeyTableC.TYPE;
	public static final KeyTableD sizeSpec = KeyTableD.LEVEL;
	public static final KeyTableE flagSpec = KeyTableE.KIND;
	public static final KeyTableF accessSpec = KeyTableF.KEY_ACCESS;
	public static final CardProfile template;

	static {
		TemplateBuilder builder;
    
		label = TextScrambler.deobfuscateKeyed(label, '\u00ef', '(', '\u0003');
		labelSuffix = TextScrambler.deobfuscateKeyed(labelSuffix, '*', 'v', '\u0002');
		builder = new TemplateBuilder();
		builder.addPrefix(TextScrambler.deobfuscateKeyed("", '\u00d3', '\u0083', '\u0001'));
		builder.addSuffix(TextScrambler.deobfuscateKeyed("", '\u009b', 'Q', '\u0002'));
		builder.addAppId(keyAid);
		builder.addMode(keyType);
		builder.addType(indexSpec);
		builder.addLength(1);
		builder.addHeader(magic);
		builder.addAccess(sizeSpec);
		builder.addKind(flagSpec);
		builder.addTemplate(KeyTableG.TEMPLATE);
		builder.addChecksum(accessSpec);
		template = builder.build();
	}

	public KeyIndexFile(byte[] bytes) {
		super(bytes, template);
	}
}
