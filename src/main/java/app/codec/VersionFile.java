package app.codec;

public class VersionFile extends BitBlock {

	public static final int VERSION = 1;

	public static String banner = "";
	public static String bannerSuffix = "";
	public static final byte[] marker = new byte[] { (byte) 0x5F, (byte) 0x34 };
	public static final Aid rootAid = Aid.ROOT;
	public static final KeyTableB fileKind = KeyTableB.MODE;
	public static final KeyTableC readAccess = KeyTableC.TYPE;
	public static final KeyTableD writeAccess = KeyTableD.LEVEL;
	public static final KeyTableE lengthSpec = KeyTableE.KIND;
	public static final KeyTableG flagSpec = KeyTableG.TEMPLATE;
	public static final KeyTableF checksumSpec = KeyTableF.ACCESS;

	public static final CardProfile template;

	static {
		TemplateBuilder builder;
		banner = TextScrambler.deobfuscate(banner, '\u00f9', '\0');
		bannerSuffix = TextScrambler.deobfuscate(bannerSuffix, '\u001c', '\0');
		builder = new TemplateBuilder();
		builder.addPrefix(TextScrambler.deobfuscate("", ')', '\0'));
		builder.addSuffix(TextScrambler.deobfuscateKeyed("", 's', 'K', '\u0002'));
		builder.addAppId(rootAid);
		builder.addMode(fileKind);
		builder.addType(readAccess);
		builder.addLength(1);
		builder.addTemplate(flagSpec);
		builder.addHeader(marker);
		builder.addAccess(writeAccess);
		builder.addKind(lengthSpec);
		builder.addChecksum(checksumSpec);

		template = builder.build();
	}

	public VersionFile(byte[] bytes) {
		super(bytes, template);
	}

	public byte getLowNibble() {
		return (byte) (getData()[0] & 0x0F);
	}

	public byte getVersionByte() {
		return getData()[0];
	}
}
