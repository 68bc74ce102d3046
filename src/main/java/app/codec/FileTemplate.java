package app.codec;

public class FileTemplate extends TemplateBase {
    public static final byte[] CONTENT_BYTES = {-108};
    public static final CardProfile TEMPLATE;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.addLabelA(Transliterator.translateInterned("", '\u0096', '\u00ca', '\u0000'));
        builder.addLabelB(Transliterator.translate("", ' ', '\u0001'));
        builder.addValueA(ITEM_A);
        builder.addValueB(ITEM_B);
        builder.addValueC(ITEM_C);
        builder.addContent(CONTENT_BYTES);
        builder.addCount(252);
        builder.addValueD(ITEM_D);
        builder.addValueE(ITEM_E);
        builder.addValueF(ITEM_F);
        builder.addValueG(ITEM_G);
        TEMPLATE = builder.build();
    }

    public FileTemplate(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
