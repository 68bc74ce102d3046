package app.codec;

public class FileControlInfo extends BitBlock {

    public static final int FLAG_ONE = 0x01;

    public static String decodedPrefix = "";

    static {
        decodedPrefix = Transliterator.translate(decodedPrefix, '©', '\u0004');
    }

    public static String decodedSuffix = "";

    static {
        decodedSuffix = Transliterator.translate(decodedSuffix, '¶', '\u0001');
    }

    public final static byte[] MARKER_BYTES = new byte[] {(byte) 0x9f, 0x7e};

    public final static Aid ATTR_TYPE = Aid.CONTROL_INFO;

    public final static KeyTableB ATTR_ID = KeyTableB.CONTROL_INFO;

    public final static KeyTableD ATTR_VALUE = KeyTableD.CONTROL_INFO;

    public final static CardProfile TEMPLATE;

    public boolean enabled;

    static  {
        TemplateBuilder builder = new TemplateBuilder();

        builder.setName(Transliterator.translateInterned("", '\t', ')', (char) 0));

        builder.setLabel(Transliterator.translate("", 'h', '\u0005'));

        builder.setType(ATTR_TYPE);

        builder.setVersion(FLAG_ONE);

        builder.setId(ATTR_ID);

        builder.setTag(MARKER_BYTES);

        builder.setValueType(ATTR_VALUE);

        TEMPLATE = builder.build();
    }

    public FileControlInfo(byte[] value) {
        super(value, TEMPLATE);
    }

    public boolean isFlagSet() {
        return (byte) (getByte(0x00) & 0x02) == 0x02;
    }

    public boolean isLocked() {
        return getByte(0x00) == 0x1b;
    }
}
