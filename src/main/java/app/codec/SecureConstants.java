package app.codec;

public class SecureConstants extends BitBlock {

    public static final byte BYTE_50 = 50;
    public static final byte BYTE_21 = 21;
    public static final byte BYTE_67 = 67;
    public static final byte BYTE_10 = 10;
    public static final byte BYTE_MINUS_123 = -123;
    public static final byte BYTE_18 = 18;
    public static final byte BYTE_17 = 17;
    public static final byte BYTE_22 = 22;
    public static final byte BYTE_5 = 5;
    public static final byte BYTE_20 = 20;

    public static final KeyTableB FILE_ADDRESS = KeyTableB.DEFAULT;
    public static final KeyTableD PROFILE_ID = KeyTableD.DEFAULT;

    public static final Aid APP_ID = Aid.DEFAULT;
	public static final KeyTableC SESSION_KEYS = KeyTableC.DEFAULT;
	public static final KeyTableE RECORD_TAG = KeyTableE.DEFAULT;
	public static final KeyTableG TAG_DESCRIPTOR = KeyTableG.DEFAULT;
	public static final KeyTableF CONFIG_RECORD = KeyTableF.DEFAULT;

    public static final int SEED_I = 1;

    public static String DECODED_LABEL = "";

    public static String DECODED_SECRET = "";

    public static final byte[] SENTINEL_BYTES = new byte[]{
		(byte) 0xDF,
		(byte) 0x21
    };

    static {
		DECODED_LABEL = Transliterator.translate(DECODED_LABEL, '\u00ae', '\u0005');
		DECODED_SECRET = Transliterator.translateInterned(DECODED_SECRET, '-', ')', '\u0001');

		    TemplateBuilder builder_  =  new TemplateBuilder();
			builder_.setPrefix(Transliterator.translateInterned("", '\u001c', '\u00b1', '\u0001'));
            builder_.setLabel(Transliterator.translate("", '\u00fa', '\u0003'));
			builder_.setAid(APP_ID);
		    builder_.setFileAddress(FILE_ADDRESS);
		    builder_.setSessionKeys(SESSION_KEYS);
		    builder_.setVersion(SEED_I);
		    builder_.setSentinel(SENTINEL_BYTES);
			builder_.setProfileId(PROFILE_ID);
		    builder_.setRecordTag(RECORD_TAG);
			builder_.setTagDescriptor(TAG_DESCRIPTOR);
			builder_.setConfigRecord(CONFIG_RECORD);

			APPLICATION_ID = builder_.build();
    }

	public static final CardProfile APPLICATION_ID;

    public SecureConstants(byte b) {
        this(new byte[]{b}, false);
    }

    public SecureConstants(byte[] bytes) {
        this(bytes, true);
    }

    public SecureConstants(byte[] bytes, boolean copy) {
        super(bytes, copy, APPLICATION_ID);
    }

}
