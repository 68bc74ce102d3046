package app.codec;

/** Data element whose template takes the default attributes. */
public abstract class TemplateBase extends BitBlock implements KeyDataTwo {
    public static final Aid ITEM_A = Aid.DEFAULT;
    public static final KeyTableB ITEM_B = KeyTableB.DEFAULT;
    public static final KeyTableC ITEM_C = KeyTableC.DEFAULT;
    public static final KeyTableD ITEM_D = KeyTableD.DEFAULT;
    public static final KeyTableE ITEM_E = KeyTableE.DEFAULT;
    public static final KeyTableF ITEM_F = KeyTableF.DEFAULT;
    public static final KeyTableG ITEM_G = KeyTableG.DEFAULT;

    public TemplateBase(byte[] bytes, CardProfile template) {
        super(bytes, template);
    }
}
