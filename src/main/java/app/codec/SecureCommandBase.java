package app.codec;

/** Key template data element with its cipher attributes. */
public abstract class SecureCommandBase extends BitBlock {
    public static final Aid CIPHER = Aid.DEFAULT;
    public static final KeyTableB KEY_TYPE = KeyTableB.DEFAULT;
    public static final KeyTableC DIGEST = KeyTableC.DEFAULT;
    public static final KeyTableD PADDING = KeyTableD.DEFAULT;
    public static final KeyTableE IV_MODE = KeyTableE.DEFAULT;
    public static final KeyTableG MODE = KeyTableG.DEFAULT;
    public static final KeyTableF IV = KeyTableF.DEFAULT;

    public SecureCommandBase(byte[] bytes, boolean validate, CardProfile template) {
        super(bytes, validate, template);
    }
}
