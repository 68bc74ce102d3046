package app.codec;

public class ApduRequest extends BytesValue {

	private static final int PARAM_7 = 7;
	private static final int PARAM_1 = 01;
    public static final CardProfile DEFAULT_PARAMS = new RecordBuilder()
        .setName(Transliterator.translate("", '\u009d', '\u0005'))
        .setLabel(Transliterator.translateInterned("", '\u00a2', '\u0001', '\u0003'))
        .setSuite(SUITE)
        .setPolicy(POLICY)
        .setFlags(FLAGS)
        .setData(DATA)
        .setKind(KIND)
        .setMode(MODE)
        .setScheme(SCHEME)
    .build();

    public ApduRequest(BlockCodec fileId, Flags offset, CommunicationModeFile length,
            ChannelMode mode, WrappedBlob data) {
        super(
                buildHeader(fileId, offset, length, mode, data),
                DEFAULT_PARAMS);
    }

    public ApduRequest(byte[] bytes) {
        super(bytes, DEFAULT_PARAMS);
    }

    public ApduRequest(byte[] bytes, boolean prefixed) {
        super(bytes, prefixed, DEFAULT_PARAMS);
    }

    private static byte[] buildHeader(BlockCodec fileId, Flags offset, CommunicationModeFile length, ChannelMode mode, WrappedBlob data) {
        byte[] buffer = new byte[0x12];
        buffer[0] = 0x11;
        if (fileId != null) {
            System.arraycopy(fileId.getBytes2(), 0, buffer, 0x01, 01);
        }
        if (offset != null) {
            buffer[0x02] = offset.getCode();
        }
        if (length != null) {
            System.arraycopy(length.getBytes2(), 0, buffer, 3, 4);
        }
        if (mode != null) {
            buffer[PARAM_7] = mode.getId();
        }
        {
            byte[] dataBytes = data.getBytes2();
            buffer[0x08] = 0x09;
            buffer[9] = 0x00;
            buffer[0x0A] = 0x00;
            buffer[0x0B] = 0x00;
            buffer[0x0C] = 0x00;
            buffer[0x0D] = dataBytes[13];
            buffer[0x0E] = dataBytes[0x0E];
            buffer[0x0F] = dataBytes[0x0F];
            buffer[0x10] = 0x00;
            buffer[0x11] = 0x00;
        }
        return buffer;
    }

    public void setFileId(BlockCodec p) {
        copyTo(p, PARAM_1);
    }

    public void setOffset(SecureConstants p) {
        copyTo(p, PARAM_1 + PARAM_1);
    }

    public void setLength(CommunicationModeFile p) {
        copyTo(p,  0x0003);
    }

    public CommunicationModeFile getLength() {
        return getBytes2().length < PARAM_7 ? null : new CommunicationModeFile(copyRange(0x0003, 4), false);   
    }

    @Override
    public SecureConstants getOffset() {
        return getBytes2().length < 3 ? null : new SecureConstants(copyRange(0x02, PARAM_1_D), false);   
    }

    @Override
    public BlockCodec getFileId() {
        return getBytes2().length < 2 ? null : new BlockCodec(copyRange(0x01, 01), false);
    }

	private static final int PARAM_0 = 0;
	private static final int PARAM_2 = 2;
	private static final int PARAM_4 = 4;
	private static final int PARAM_3 = 3;
	private static final int PARAM_1_B = 1;
	private static final int PARAM_1_C = 1;
	private static final int PARAM_1_D = 1;
	private static final int PARAM_1_E = 1;
	private static final int PARAM_8 = 8;
}
