package app.codec;

/**
 * Constructed, standard, optional record-format message under pair 0x02 0x03. It uses the same
 * bundle settings as ProtocolTypeD and differs only in its pair.
 */
public class ProtocolTypeH extends SecureMessage {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x02, (byte) 0x03);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.STANDARD, PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public ProtocolTypeH(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }
}
