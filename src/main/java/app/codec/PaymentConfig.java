package app.codec;

public class PaymentConfig extends BitBlock {
    public static final int FORMAT_VERSION = 2;
    public static String displayName = "";
    public static String description = "";
    public static final byte[] prefixBytes;
    public static final Aid fileReference;
    public static final KeyTableB dataTemplate;
    public static final KeyTableD accessCondition;
    public static final CardProfile profileTemplate;

    static {
        displayName = Transliterator.translate(displayName, '\u00e8', '\u0005');
        description = Transliterator.translateInterned(description, '\u00bd', '-', '\0');
        prefixBytes = new byte[]{-97, 108};
        fileReference = Aid.PAYMENT_CONFIG;
        dataTemplate = KeyTableB.PAYMENT_CONFIG;
        accessCondition = KeyTableD.PAYMENT_CONFIG;
        TemplateBuilder builder = new TemplateBuilder();
        builder.setDisplayName(Transliterator.translate("", '\u0090', '\u0002'));
        builder.setDescription(Transliterator.translateInterned("", '^', '\u00cd', '\u0001'));
        builder.setFileReference(fileReference);
        builder.setFormatVersion(2);
        builder.setDataTemplate(dataTemplate);
        builder.setPrefixBytes(prefixBytes);
        builder.setAccessCondition(accessCondition);
        profileTemplate = builder.build();
    }

    public PaymentConfig(byte[] data) {
        super(data, profileTemplate);
    }
}
