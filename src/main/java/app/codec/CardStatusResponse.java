package app.codec;

public class CardStatusResponse extends BitBlock {
    public static final int  VERSION = 1;
    public static String keySecondary = "";
    public static String keyPrimary = "";
    public static final byte      magicBytes[] = new byte[]{(byte) 0x9f, 0x35};
    public static final Aid     cipherSpec = Aid.DEFAULT;
    public static final KeyTableB keyType = KeyTableB.DEFAULT;
    public static final KeyTableC authMode = KeyTableC.DEFAULT;
    public static final KeyTableD macSpec = KeyTableD.DEFAULT;

    public static final CardProfile applicationId;

    static {
        keyPrimary = SimpleScript.rotateInstance(keyPrimary, '\u00a1', '\u00ef', '\u0003');
        keySecondary = SimpleScript.rotateInstance(keySecondary, '\u00f1', 'n', '\u0001');
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(SimpleScript.rotateInstance("", '+', '\u00b3', '\0'));
        builder.setSuffix(SimpleScript.adjustLayout("", '\u00fd', '\u0003'));
        builder.setAid(cipherSpec);
        builder.setKeyType(keyType);
        builder.setAuthMode(authMode);
        builder.setMagicBytes(magicBytes);
        builder.setVersion(VERSION);
        builder.setMacSpec(macSpec);
        applicationId = builder.build();
    }

    public CardStatusResponse(byte[] tag) {
        super(tag, applicationId);
    }

    public CardStatusResponse(byte[] bytes, CardProfile pattern) {
        super(bytes, pattern);
    }

    public boolean isCategoryA() {
        byte cat = (byte) (getByte(0) & 0xF);
        return cat == 5 || cat == 2;
    }

    public boolean isCategoryB() {
        byte cat = (byte) (getByte(0) & 0xF);
        return cat == 1 || cat == 2 || cat == 3;
    }

    public boolean isCategoryC() {
        byte cat = (byte) (getByte(0) & 0xF);
        return cat == 3 || cat == 6;
    }

    public boolean isCategoryD() {
        byte cat = (byte) (getByte(0) & 0xF);
        return cat == 1 || cat == 4;
    }
}
