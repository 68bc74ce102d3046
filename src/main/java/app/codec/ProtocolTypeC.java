package app.codec;

/**
 * Constructed, protected, optional template message under pair 0x91 0x15 that implements
 * KeyHolder3. The first key data is the binary trailer template and the second is the header file
 * template.
 */
public class ProtocolTypeC extends SecureMessage implements KeyHolder3 {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x91, (byte) 0x15);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.PROTECTED, PresenceRule.OPTIONAL, ValueFormat.TEMPLATE);

    public ProtocolTypeC(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }

    /**
     * Note the crossover: first maps to the trailer record and second maps to the header record.
     */
    @Override
    public KeyDataOne getFirstKeyData() {
        return getTrailerRecord();
    }

    @Override
    public KeyDataTwo getSecondKeyData() {
        return getHeaderRecord();
    }

    public FileTemplate getHeaderRecord() {
        return new FileTemplate(wrap(FileTemplate.CONTENT_BYTES));
    }

    public BinaryFileTemplate getTrailerRecord() {
        return new BinaryFileTemplate(wrap(BinaryFileTemplate.defaultAccess));
    }
}
