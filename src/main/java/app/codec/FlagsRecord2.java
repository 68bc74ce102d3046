package app.codec;

public class FlagsRecord2 extends BitBlock {
    public static final int VERSION = 2;
    private static final byte MASK_HIGH = (byte)-128;
    private static final byte MASK_APPLICATION = (byte)64;
    private static final byte MASK_CONSTRUCTED = (byte)32;
    private static final byte MASK_CONTEXT = (byte)16;
    private static final byte MASK_SHORT = (byte)8;
    public static final String EMPTY_NAME = "";

    public static String title = "";
    public static final byte[] signature = new byte[]{(byte)0x9f, (byte)0x50};
    public static final Aid appId = Aid.DEFAULT;
    public static final KeyTableB tagTable = KeyTableB.DEFAULT;
    public static final KeyTableD aliasTable = KeyTableD.FLAGS;
    public static final CardProfile template;

    static {
        title = Transliterator.translate(title, 'W', '\u0003');
    }

    static {
        TemplateBuilder var = new TemplateBuilder();
        var.setName(Transliterator.translate("", '\u0004', '\0'));
        var.setDescription("");
        var.setAid(appId);
        var.setSize(VERSION);
        var.setTagTable(tagTable);
        var.setTag(signature);
        var.setAliasTable(aliasTable);
        template = var.build();
    }

    public FlagsRecord2(byte[] data) {
        super(data, template);
    }

    private byte readSecondByte() {
        return getByte(1);
    }

    private byte readFirstByte() {
        return getByte(0);
    }

    public boolean isPrimaryConstructed() {
        return (this.readSecondByte() & 0x20) != 0;
    }
    public boolean hasExtendedTag() {
        return (this.readFirstByte() & 0x80) != 0;
    }

    public boolean isApplication() {
        return (this.readFirstByte() & 0x40) != 0;
    }
    public boolean isPrivate() {
        return (this.readFirstByte() & 0x10) != 0;
    }
    public boolean isSecondaryApplication() {
        return (this.readSecondByte() & 0x40) != 0;
    }
    public boolean hasExtendedSecondTag() {
        return (this.readSecondByte() & 0x80) != 0;
    }
    public boolean isTagged() {
        return (this.readFirstByte() & 0x08) != 0;
    }
    public boolean isConstructed() {
        return (this.readFirstByte() & 0x20) != 0;
    }
}
