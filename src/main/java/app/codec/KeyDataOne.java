package app.codec;

/** Data element whose template takes the default attributes. */
public abstract class KeyDataOne extends BitBlock {
    public static final Aid defaultAid = Aid.DEFAULT;
    public static final KeyTableB defaultKeyB = KeyTableB.DEFAULT;
    public static final KeyTableC defaultKeyC = KeyTableC.DEFAULT;
    public static final KeyTableD defaultKeyD = KeyTableD.DEFAULT;
    public static final KeyTableE defaultKeyE = KeyTableE.DEFAULT;
    public static final KeyTableF defaultKeyF = KeyTableF.DEFAULT;
    public static final KeyTableG defaultKeyG = KeyTableG.DEFAULT;

    public KeyDataOne(byte[] bytes, CardProfile template) {
        super(bytes, template);
    }
}
