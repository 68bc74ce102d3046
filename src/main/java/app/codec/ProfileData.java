package app.codec;

public class ProfileData extends BitBlock {

	public static String PREFIX = "";
	public static String SUFFIX = "";

	static {
		PREFIX = Transliterator.translate(PREFIX, '\u0003', '\u0005');
		SUFFIX = Transliterator.translateInterned(SUFFIX, 'b', '\u0001', '\u0002');
	}

	public static final byte[] KEY_BYTES = { -97, 18 };
	public static final Aid SCHEME_A = Aid.PROFILE;
	public static final KeyTableB SCHEME_B = KeyTableB.COMMON;
	public static final KeyTableC SCHEME_C = KeyTableC.COMMON;
	public static final KeyTableD SCHEME_D = KeyTableD.PROFILE;
	public static final KeyTableE SCHEME_E = KeyTableE.PROFILE;
	public static final KeyTableF SCHEME_F = KeyTableF.PROFILE;
	public static final CardProfile CONFIG;

	static {
		final TemplateBuilder builder = new TemplateBuilder();
		builder.setName(Transliterator.translateInterned("", '1', '\u00e8', '\u0001'));
		builder.setDescription(Transliterator.translate("", '\u0084', '\u0002'));
		builder.setAid(SCHEME_A);
		builder.setKeyTableB(SCHEME_B);
		builder.setKeyTableC(SCHEME_C);
		builder.setKeyBytes(KEY_BYTES);
		builder.setKeyTableD(SCHEME_D);
		builder.setKeyTableE(SCHEME_E);
		builder.setKeyTableG(KeyTableG.PROFILE);
		builder.setKeyTableF(SCHEME_F);
		CONFIG = builder.build();
	}

	public ProfileData(final byte[] value) {
		super(value, CONFIG);
	}
}
