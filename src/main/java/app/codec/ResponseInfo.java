package app.codec;

public class ResponseInfo extends BitBlock {

    public static final int TYPE = 1;
    public static String tag = Transliterator.translate("", '}', '\003');
    public static String label = Transliterator.translateInterned("", 'Å', '/', '\003');
    public static final byte[] header = new byte[] { -100 };
    public static final Aid config;
    public static final KeyTableB params;
    public static final KeyTableC keys;
    public static final ApplicationId2 data;
    public static final CardProfile INFO;

    static {
        config = Aid.DEFAULT;
        params = KeyTableB.ALTERNATE;
        keys = KeyTableC.DEFAULT;
        data = ApplicationId2.ALTERNATE;
    }

    public ResponseInfo(final byte[] value) {
        super(value, ResponseInfo.INFO);
    }

    static {
        final TemplateBuilder b = new TemplateBuilder();
        b.setName(Transliterator.translateInterned("", 'ü', '¯', '\u0003'));
        b.setLabel(Transliterator.translateInterned("", 'Ý', 'T', '\0'));
        b.setCipherParams(ResponseInfo.config);
        b.setKeyParams(ResponseInfo.params);
        b.setHeaderParams(ResponseInfo.keys);
        b.setDefaultData(ResponseInfo.header);
        b.setVersion(1);
        INFO = b.build();
    }
}
