package app.codec;

public class FixedFrameBlock extends SecureMessage {
    public static String caption = TextCodec.unmask("", '%', '\u0002');

    public static String label = TextCodec.unmask("\n", '\u00c7', '\u0003');

    public static final BytePair2 PAIR = new BytePair2((byte) 0xff, (byte) 0x97);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.EXTENDED, PresenceRule.MANDATORY, ValueFormat.BINARY);
    public static final byte[] FRAME_A = new byte[]{(byte) 0x57};
    public static final byte[] FRAME_B = new byte[]{};
    public static final byte[] FRAME_C = new byte[]{};
    public static final byte[] FRAME_D = new byte[]{(byte) 0x56};
    public static final byte[] FRAME_E = new byte[]{};
    public static final byte[] FRAME_F = new byte[]{};

    public FixedFrameBlock(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }

    public FixedFrameBlock(byte[] data2) {
        super(PAIR, data2, BUNDLE);
    }

    public byte[] getFrameA() {
        return wrap(FRAME_A);
    }

    public byte[] getFrameB() {
        return wrap(FRAME_B);
    }

    public byte[] getFrameC() {
        return wrap(FRAME_C);
    }

    public byte[] getFrameD() {
        return wrap(FRAME_D);
    }

    public byte[] getFrameE() {
        return wrap(FRAME_E);
    }

    public byte[] getFrameF() {
        return wrap(FRAME_F);
    }
}
