package app.codec;

public class CardCapabilities extends BitBlock {
    public static final int MAX_COUNT = 4;

    private static final long serialVersionUID = 1L;

    public static String nameText = "";
    public static String descriptionText = "";

    public static final byte[] fixedBytes = {(byte) 0x9f, (byte) 0x68};

    public static final Aid tagHeader = Aid.AID_VALUE;
    public static final KeyTableB tagSize = KeyTableB.TABLE_B;
    public static final KeyTableC tagFlags = KeyTableC.TABLE_C;
    public static final KeyTableD tagCount = KeyTableD.TABLE_D;
    public static final KeyTableE tagType = KeyTableE.TABLE_E;
    public static final KeyTableF tagLength = KeyTableF.TABLE_F;
    public static final KeyTableG tagValue = KeyTableG.TABLE_G;

    public static final CardProfile template;

    static {
        nameText = Transliterator.translateInterned(nameText, '\u0010', '_', '\0');
        descriptionText = Transliterator.translateInterned(descriptionText, '\u00e9', 'k', '\u0001');
    }

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setHeader(Transliterator.translateInterned("", '\u00aa', '/', '\0'));
        builder.setName(Transliterator.translate("", 'n', '\u0005'));
        builder.setAid(tagHeader);
        builder.setSize(tagSize);
        builder.setFixedBytes(fixedBytes);
        builder.setFlags(tagFlags);
        builder.setFixedBytes(fixedBytes);

        builder.setCount(4);
        builder.setTagCountRule(tagCount);
        builder.setTagTypeRule(tagType);
        builder.setTagValueRule(tagValue);
        builder.setTagLengthRule(tagLength);

        template = builder.build();
    }

    public CardCapabilities(byte[] bArr) {
        super(bArr, template);
    }

    // Flag checks on the first three capability bytes
    public boolean hasByte0Bit4() {
        return (this.getBytes2()[0] & 16) != 0;
    }

    public boolean hasByte2Bit5() {
        return (this.getBytes2()[2] & 32) != 0;
    }

    public boolean hasByte0Bit2() {
        return (this.getBytes2()[0] & 4) != 0;
    }

    public boolean hasByte1Bit7() {
        return (this.getBytes2()[1] & 128) != 0;
    }

    public boolean hasByte1Bit6() {
        return (this.getBytes2()[1] & 64) != 0;
    }

    public boolean hasByte0Bit0() {
        return (this.getBytes2()[0] & 1) != 0;
    }

    public boolean hasByte0Bit1() {
        return (this.getBytes2()[0] & 2) != 0;
    }

    public boolean hasByte0Bit6() {
        return (this.getBytes2()[0] & 64) != 0;
    }

    public boolean hasByte2Bit6() {
        return (this.getBytes2()[2] & 64) != 0;
    }

    public boolean hasByte1Bit5() {
        return (this.getBytes2()[1] & 32) != 0;
    }

    public boolean hasByte2Bit4() {
        return (this.getBytes2()[2] & 16) != 0;
    }

    public boolean hasByte2Bit3() {
        return (this.getBytes2()[2] & 8) != 0;
    }

    public boolean hasByte0Bit7() {
        return (this.getBytes2()[0] & 128) != 0;
    }

    public boolean hasByte0Bit3() {
        return (this.getBytes2()[0] & 8) != 0;
    }

    public boolean hasByte1Bit7Check() {
        return this.hasByte1Bit7();
    }

    public boolean hasByte1Bit2() {
        return (this.getBytes2()[1] & 4) != 0;
    }

    public boolean hasByte1Bit4() {
        return (this.getBytes2()[1] & 16) != 0;
    }

    public boolean hasByte2Bit7() {
        return (this.getBytes2()[2] & 128) != 0;
    }

    public boolean hasByte0Bit5() {
        return (this.getBytes2()[0] & 32) != 0;
    }

    public boolean hasByte1Bit0() {
        return (this.getBytes2()[1] & 1) != 0;
    }
}
