package app.codec;

public class FileStatusFlags extends BitBlock {
    private static final long serialVersionUID = 1l;

    public static final int MAX_RETRY_COUNT = 4;
    public static final byte[] defaultPin;
    public static final Aid lifeCycleState;
    public static final KeyTableB accessConditions;
    public static final KeyTableC securityStatus;
    public static final KeyTableD fileSize;
    public static final KeyTableE recordLength;
    public static final KeyTableF parentFileId;
    public static final KeyTableG shortFileId;
    public static final CardProfile template;
    public static String displayName = Transliterator.translate("", 'Ê', '\u0001');
    public static String description = "";

    public FileStatusFlags(byte[] data) {
        super(data, template);
    }

    public boolean isLocked() {
        return this.isByte1Mask80();
    }

    public boolean isByte0Mask40() {
        return (this.getBytes2()[0] & 0x40) != 0;
    }

    public boolean isByte2Mask08() {
        return (this.getBytes2()[2] & 8) != 0;
    }

    public boolean isByte2Mask40() {
        return (this.getBytes2()[2] & 0x40) != 0;
    }

    public boolean isByte1Mask20() {
        return (this.getBytes2()[1] & 0x20) != 0;
    }

    public boolean isByte0Mask02() {
        return (this.getBytes2()[0] & 2) != 0;
    }

    public boolean isByte0Mask01() {
        return (this.getBytes2()[0] & 1) != 0;
    }

    public boolean isByte0Mask04() {
        return (this.getBytes2()[0] & 4) != 0;
    }

    public boolean isByte2Mask20() {
        return (this.getBytes2()[2] & 0x20) != 0;
    }

    public boolean isByte0Mask10() {
        return (this.getBytes2()[0] & 0x10) != 0;
    }

    public boolean isByte1Mask40() {
        return (this.getBytes2()[1] & 0x40) != 0;
    }

    public boolean isByte1Mask80() {
        return (this.getBytes2()[1] & 0x80) != 0;
    }

    public boolean isByte2Mask80() {
        return (this.getBytes2()[2] & 0x80) != 0;
    }

    public boolean isByte0Mask20() {
        return (this.getBytes2()[0] & 0x20) != 0;
    }

    public boolean isByte1Mask01() {
        return (this.getBytes2()[1] & 1) != 0;
    }

    public boolean isByte1Mask10() {
        return (this.getBytes2()[1] & 0x10) != 0;
    }

    public boolean isByte1Mask04() {
        return (this.getBytes2()[1] & 4) != 0;
    }

    public boolean isByte0Mask80() {
        return (this.getBytes2()[0] & 0x80) != 0;
    }

    public boolean isByte2Mask10() {
        return (this.getBytes2()[2] & 0x10) != 0;
    }

    public boolean isByte0Mask08() {
        return (this.getBytes2()[0] & 8) != 0;
    }

    static {
        FileStatusFlags.description = Transliterator.translateInterned("", 'à', '\u0092', '\u0003');
        defaultPin = new byte[]{(byte)-97, (byte)104};
        lifeCycleState = Aid.defaultAid;
        accessConditions = KeyTableB.emptyMarker;
        securityStatus = KeyTableC.emptyKeyBytes;
        fileSize = KeyTableD.emptyKeyB;
        recordLength = KeyTableE.emptyRefA;
        parentFileId = KeyTableF.emptyRefB;
        shortFileId = KeyTableG.emptyRefC;
        TemplateBuilder builder = new TemplateBuilder();
        builder.addPrefix(Transliterator.translate("", '©', '\u0001'));
        builder.addSuffix(Transliterator.translate("", '|', '\u0002'));
        builder.addFirstField(lifeCycleState);
        builder.addSecondField(accessConditions);
        builder.addThirdField(defaultPin);
        builder.addFourthField(securityStatus);
        builder.addThirdField(defaultPin);
        builder.addMaxRetry(4);
        builder.addFifthField(fileSize);
        builder.addSixthField(recordLength);
        builder.addSeventhField(shortFileId);
        builder.addEighthField(parentFileId);
        template = builder.build();
    }
}
