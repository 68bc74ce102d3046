package app.codec;

public class ProfileFile extends BitBlock {
    public static final int RECORD_LENGTH = 4;
    public static String LABEL_PRIMARY;
    public static String LABEL_SECONDARY;
    public static final byte[] PREFIX_BYTES;
    public static final Aid AID_VALUE;
    public static final KeyTableB KEY_B;
    public static final KeyTableC KEY_C;
    public static final KeyTableD KEY_D;
    public static final KeyTableE KEY_E;
    public static final KeyTableF KEY_F;
    public static final KeyTableG KEY_G;
    public static final CardProfile PROFILE_TEMPLATE;

    static {
        LABEL_SECONDARY = "";
        LABEL_PRIMARY = "";
        LABEL_PRIMARY = Transliterator.translateInterned(LABEL_PRIMARY, '\u00be', '}', '\u0001');
        LABEL_SECONDARY = Transliterator.translate(LABEL_SECONDARY, 'B', '\u0000');
        PREFIX_BYTES = new byte[]{-97, 82};
        AID_VALUE = Aid.FIELD_1;
        KEY_B = KeyTableB.FIELD_1;
        KEY_C = KeyTableC.FIELD_1;
        KEY_D = KeyTableD.FIELD_3;
        KEY_E = KeyTableE.FIELD_1;
        KEY_F = KeyTableF.FIELD_1;
        KEY_G = KeyTableG.FIELD_1;
        TemplateBuilder builder = new TemplateBuilder();
        builder.addLabelA(Transliterator.translateInterned("", '\u00d3', '%', '\u0003'));
        builder.addLabelB(Transliterator.translate("", '\u001a', '\u0001'));
        builder.addValueA(AID_VALUE);
        builder.addValueB(KEY_B);
        builder.addValueC(KEY_C);
        builder.addCount(4);
        builder.addContent(PREFIX_BYTES);
        builder.addValueD(KEY_D);
        builder.addValueE(KEY_E);
        builder.addValueF(KEY_G);
        builder.addValueG(KEY_F);
        PROFILE_TEMPLATE = builder.build();
    }

    public ProfileFile(byte[] bytes) {
        super(bytes, PROFILE_TEMPLATE);
    }
}
