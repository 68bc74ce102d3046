package app.codec;

public class ApduBuffer
        extends BitBlock {

    public static final int BUFFER_SIZE = 38;

    public static String label = "";

    public static String name = "";

    static {
        label = Transliterator.decode(label, '\u0017', '\u0001');
        name = Transliterator.decodeExtended(name, '\u001e', '$', '\0');
    }

    public static final Aid cipher = Aid.DEFAULT;

    public static final KeyTableB keyType = KeyTableB.DEFAULT;

    public static final KeyTableC digest = KeyTableC.APDU;

    public static final KeyTableD padding = KeyTableD.APDU;

    public static final KeyTableE ivMode = KeyTableE.DEFAULT;

    public static final KeyTableF iv = KeyTableF.DEFAULT;

    public static final KeyTableG mode = KeyTableG.CUSTOM;

    public final static CardProfile template;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setName(
                Transliterator.decodeExtended("", '\u00d8', '@', '\u0002'));
        builder.setDescription(
                Transliterator.decodeExtended("", '\u00c7', '.', '\0'));
        builder.setAid(cipher);
        builder.setKeyTableB(keyType);
        builder.setKeyTableC(digest);
        builder.setLength(BUFFER_SIZE);
        builder.setKeyTableD(padding);
        builder.setKeyTableE(ivMode);
        builder.setKeyTableG(mode);
        builder.setKeyTableF(iv);
        template = builder.build();
    }

    public ApduBuffer() {
        super(new byte[BUFFER_SIZE], false, template);
        bytes[0] = (byte) 8;
    }

    /**
     * Copies the counter into bytes 10 to 17 of the buffer.
     *
     * @param counter the counter to put into the buffer
     */
    public void writeCounter(SealedPayload counter) {
        counter.copyBytesTo(bytes, 10, 8);
    }

    /**
     * Copies the first 20 bytes of the payload into the buffer from offset 18.
     *
     * @param payload the payload to put into the buffer
     */
    public void setPayload(byte[] payload) {
        System.arraycopy(payload, 0, bytes, 18, 20);
    }

    /**
     * Copies the device id into bytes 1 to 8 of the buffer.
     *
     * @param deviceId the device id to put into the buffer
     */
    public void writeDeviceId(ProfileFile2 deviceId) {
        deviceId.copyBytesTo(bytes, 1, 8);
    }

    /**
     * Copies the status into byte 9 of the buffer.
     *
     * @param status the status to put into the buffer
     */
    public void writeStatus(StatusWord status) {
        status.copyBytesTo(bytes, 9, 1);
    }

}
