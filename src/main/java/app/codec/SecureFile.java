package app.codec;

public class SecureFile extends BitBlock {

    public static String tag;
    public static String alias;
    public static final int LENGTH = 2;
    public static final byte[] header;
    public static final Aid keyAid;
    public static final CardProfile fileDef;
    public static final KeyTableB keyRef;
    public static final KeyTableC paramRef;
    public static final KeyTableD keyInfo;

    static {
        SecureFile.tag = "";
        SecureFile.alias = "";
        SecureFile.tag = Transliterator.translateInterned(SecureFile.tag, (char) 137, '\u0006', '\u0002');
        SecureFile.alias = Transliterator.translateInterned(SecureFile.alias, (char) 28, (char) 103, '\u0002');
        header = new byte[]{(byte) 159, 26};
        keyAid = Aid.DEFAULT;
        keyRef = KeyTableB.DEFAULT_REF;
        paramRef = KeyTableC.DEFAULT_PARAM;
        keyInfo = KeyTableD.DEFAULT_INFO;
        final TemplateBuilder builder = new TemplateBuilder();
        builder.setHeader(Transliterator.translate("", (char) 203, '\u0001'));
        builder.setTail(Transliterator.translate("", (char) 112, '\u0002'));
        builder.setAid(SecureFile.keyAid);
        builder.setRef(SecureFile.keyRef);
        builder.setParam(SecureFile.paramRef);
        builder.setBytes(SecureFile.header);
        builder.setCount(LENGTH);
        builder.setInfo(SecureFile.keyInfo);
        fileDef = builder.build();
    }

    public SecureFile(final byte[] data) {
        super(data, fileDef);
    }

    public boolean isNullStatus() {
        return this.getBytes2().length == 2 && this.getBytes2()[0] == 0 && this.getBytes2()[1] == 0;
    }

    public boolean isLimitStatus() {
        return this.getBytes2().length == 2 && this.getBytes2()[0] == 8 && this.getBytes2()[1] == 64;
    }
}
