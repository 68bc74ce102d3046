/*
 * Packs up to five fixed-size parts and one variable-length data file into one block under
 * identifier 0xB0/4: application at bytes 0 to 4, key 5 to 7, counter 8 to 10, pin 11 to 13, limit
 * 14 to 16, and data from 17 to the end. Each constructor records in KEYS a marker for every fixed
 * part it fills. Each getter slices its part back out only when isKeyValid finds that part's
 * marker, and returns null otherwise. The data file is found by payload length instead.
 */
package app.codec;

import java.util.HashSet;
import java.util.Set;

public class DedicatedFile extends FixedBlock {
    public static final BytePair2 DF_ID = new BytePair2((byte) 0xB0, (byte) 4);
    private static final int LENGTH_APPLICATION = 5;
    private static final int LENGTH_KEY = 3;
    private static final int LENGTH_COUNTER = 3;
    private static final int LENGTH_LIMIT = 3;
    private static final int LENGTH_PIN = 3;
    private static final int OFFSET_APPLICATION = 0;
    private static final int OFFSET_KEY = 5;
    private static final int OFFSET_COUNTER = 8;
    private static final int OFFSET_PIN = 11;
    private static final int OFFSET_LIMIT = 14;
    private static final int OFFSET_DATA = 17;
    /**
     * Per-instance marker set; HashSet lookup relies on Encodable's equals and hashCode. It is
     * initialized only after the superclass constructor returns, so entries are added in the
     * constructor bodies below.
     */
    private Set<Encodable> KEYS = new HashSet<Encodable>();

    private static byte[] buildPayload(ApplicationFile2 applicationFile, KeyFile keyFile, SecureMessageCodec counterFile, Base64Decoder pinFile, SealedEnvelope limitFile, SignedRecord dataFile) {
        // The fixed header is always 17 bytes with the data appended, so a 4-byte data file gives
        // a 21-byte payload with data at bytes 17 to 20. Null parts leave their slots zero, and
        // each copy takes only the first bytes of its part, so System.arraycopy throws if a part
        // is shorter than its slot.
        byte[] payload = new byte[OFFSET_DATA + (dataFile != null ? dataFile.getBytes2().length : 0)];
        if (applicationFile != null)
            System.arraycopy(applicationFile.getBytes2(), 0, payload, OFFSET_APPLICATION, LENGTH_APPLICATION);
        if (keyFile != null)
            System.arraycopy(keyFile.getBytes2(), 0, payload, OFFSET_KEY, LENGTH_KEY);
        if (counterFile != null)
            System.arraycopy(counterFile.getBytes2(), 0, payload, OFFSET_COUNTER, LENGTH_COUNTER);
        if (pinFile != null)
            System.arraycopy(pinFile.getBytes2(), 0, payload, OFFSET_PIN, LENGTH_PIN);
        if (limitFile != null)
            System.arraycopy(limitFile.getBytes2(), 0, payload, OFFSET_LIMIT, LENGTH_LIMIT);
        if (dataFile != null)
            System.arraycopy(dataFile.getBytes2(), 0, payload, OFFSET_DATA, dataFile.getBytes2().length);
        return payload;
    }

    public SecureMessageCodec getCounterFile() {
        CardProtocol cardProtocol = new DefaultFactory();
        // Returns null when no counter marker is in KEYS, for example when the block was built
        // with a null counter file.
        if (!this.isKeyValid(cardProtocol.parseFrame(SecureMessageCodec.MAGIC_BYTES))) return null;
        return new SecureMessageCodec(slice(OFFSET_COUNTER, LENGTH_COUNTER));
    }

    public SealedEnvelope getLimitFile() {
        CardProtocol cardProtocol = new DefaultFactory();
        if (!this.isKeyValid(cardProtocol.parseFrame(SealedEnvelope.saltBytes))) return null;
        return new SealedEnvelope(slice(OFFSET_LIMIT, LENGTH_LIMIT));
    }

    public ApplicationFile2 getApplicationFile() {
        CardProtocol cardProtocol = new DefaultFactory();
        if (!this.isKeyValid(cardProtocol.parseFrame(ApplicationFile2.MAGIC_BYTES))) return null;
        return new ApplicationFile2(slice(OFFSET_APPLICATION, LENGTH_APPLICATION));
    }

    public KeyFile getKeyFile() {
        CardProtocol cardProtocol = new DefaultFactory();
        if (!this.isKeyValid(cardProtocol.parseFrame(KeyFile.MAGIC_BYTES))) return null;
        return new KeyFile(slice(OFFSET_KEY, LENGTH_KEY));
    }

    public Base64Decoder getPinFile() {
        CardProtocol cardProtocol = new DefaultFactory();
        if (!this.isKeyValid(cardProtocol.parseFrame(Base64Decoder.MAGIC_BYTES))) return null;
        return new Base64Decoder(slice(OFFSET_PIN, LENGTH_PIN));
    }

    public SignedRecord getDataFile() {
        // The data file has no marker: any bytes past offset 17 count as data, so a 17-byte
        // payload returns null and a 21-byte payload yields a 4-byte slice.
        if (getPayload().length <= OFFSET_DATA) return null;
        return new SignedRecord(slice(OFFSET_DATA, getPayload().length - OFFSET_DATA));
    }

    @Override
    public boolean isKeyValid(Encodable key) {
        // Every getter here except getDataFile depends on this membership test.
        return this.KEYS.contains(key);
    }

    private static final KeyBundle2 FILE_SPEC = new KeyBundle2(ConstA.DEFAULT, KeyTableC.DEFAULT, KeyTableD.DEFAULT, ConstD.DEFAULT);

    public DedicatedFile(ApplicationFile2 applicationFile, KeyFile keyFile, SecureMessageCodec counterFile, Base64Decoder pinFile, SealedEnvelope limitFile, SignedRecord dataFile) {
        super(DF_ID, buildPayload(applicationFile, keyFile, counterFile, pinFile, limitFile, dataFile), FILE_SPEC);
        // The data file is not registered, because getDataFile checks the payload length instead.
        if (applicationFile != null)
            this.KEYS.add(applicationFile.toEncodedForm());
        if (keyFile != null)
            this.KEYS.add(keyFile.toEncodedForm());
        if (counterFile != null)
            this.KEYS.add(counterFile.toEncodedForm());
        if (pinFile != null)
            this.KEYS.add(pinFile.toEncodedForm());
        if (limitFile != null)
            this.KEYS.add(limitFile.toEncodedForm());
    }

    public DedicatedFile(BytePair2 id, byte[] bytes) {
        super(id, bytes, FILE_SPEC);
        // A part is registered only when hasRange accepts its offset and length, so a short
        // payload leaves the getters for later parts returning null.
        CardProtocol cardProtocol = new DefaultFactory();
        if(this.hasRange(OFFSET_APPLICATION, LENGTH_APPLICATION)) this.KEYS.add(cardProtocol.parseFrame(ApplicationFile2.MAGIC_BYTES));
        if(this.hasRange(OFFSET_KEY, LENGTH_KEY)) this.KEYS.add(cardProtocol.parseFrame(KeyFile.MAGIC_BYTES));
        if(this.hasRange(OFFSET_COUNTER, LENGTH_COUNTER)) this.KEYS.add(cardProtocol.parseFrame(SecureMessageCodec.MAGIC_BYTES));
        if(this.hasRange(OFFSET_PIN, LENGTH_PIN)) this.KEYS.add(cardProtocol.parseFrame(Base64Decoder.MAGIC_BYTES));
        if(this.hasRange(OFFSET_LIMIT, LENGTH_LIMIT)) this.KEYS.add(cardProtocol.parseFrame(SealedEnvelope.saltBytes));
    }
}
