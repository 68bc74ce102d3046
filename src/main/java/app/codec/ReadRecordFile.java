package app.codec;

public class ReadRecordFile extends SecureMessage {
    public static final BytePair2 DEFAULT_ID = new BytePair2((byte) -81, (byte) 49);
    private static final BlockSpec FILE_TEMPLATE = new BlockSpec(ConstA.FIELD_2, KeyTableC.FIELD_2, KeyTableD.FIELD_2, ConstD.FIELD_2);

    public ReadRecordFile(BytePair2 id, byte[] bytes) {
        super(id, bytes, FILE_TEMPLATE);
    }

    public ReadRecordFile(byte[] bytes) {
        super(DEFAULT_ID, bytes, FILE_TEMPLATE);
    }

    public SeedRecord getSeedRecord() {
        return new SeedRecord(wrap(SeedRecord.seedBytes));
    }

    public boolean hasFlag() {
        return verifySignature(FlagRecord.flagSeed);
    }

    public FlagRecord getFlagRecord() {
        return new FlagRecord(wrap(FlagRecord.flagSeed));
    }
}
