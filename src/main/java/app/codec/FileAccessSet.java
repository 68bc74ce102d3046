package app.codec;

import java.util.HashSet;
import java.util.Set;

public class FileAccessSet extends FixedBlock {

    private static final int OFFSET_SPEC = 0;
    private static final int OFFSET_SEALED = 1;
    private static final int LENGTH_CIPHER = 5;
    private static final int OFFSET_CIPHER = 6;

    private static final int LENGTH_VALIDATOR = 3;
    private static final int TOTAL_LENGTH = 27;
    private static final int OFFSET_VALIDATOR = 15;

    private static final int VERSION = 1;
    private static final int SINGLE_LENGTH = 1;

    public static final BytePair2 HEADER = new BytePair2((byte) 0xa4, (byte) VERSION);
    private static final KeyBundle2 DEFAULT_PARAMS =
            new KeyBundle2(ConstA.FIXED_BLOCK, KeyTableC.FIXED_BLOCK,
                KeyTableD.FIXED_BLOCK, ConstD.FIXED_BLOCK);


    private Set<Encodable> fileIds = new HashSet<>();
    public FileAccessSet(SpecConstants file1, SealedEnvelopeV5 file2, CipherSpec file4,
                         SignatureValidator file5) {
        super(HEADER, buildPrefix(file1, file2, file4, file5), DEFAULT_PARAMS);

        if (file1 != null) {
            fileIds.add(file1.toEncodedForm());
        }

        if (file2 != null) {
            fileIds.add(file2.toEncodedForm());
        }

        if (file4 != null) {
            fileIds.add(file4.toEncodedForm());
        }

        if (file5 != null) {
            fileIds.add(file5.toEncodedForm());
        }
    }

    public FileAccessSet(BytePair2 header, byte[] value) {
        super(header, value, DEFAULT_PARAMS);

        CardProtocol factory = new DefaultFactory();

        if (hasRange(OFFSET_SPEC, 1)) {
            fileIds.add(factory.parseFrame(SpecConstants.prefixBytes));
        }

        if (hasRange(OFFSET_SEALED, 1)) {
            fileIds.add(factory.parseFrame(SealedEnvelopeV5.saltBytes));
        }

        if (hasRange(OFFSET_CIPHER, 5)) {
            fileIds.add(factory.parseFrame(CipherSpec.TAG));
        }

        if (hasRange(OFFSET_VALIDATOR, 3)) {
            fileIds.add(factory.parseFrame(SignatureValidator.key));
        }
    }

    // Each present entry is copied into its fixed slot of the value.
    private static byte[] buildPrefix(SpecConstants constants, SealedEnvelopeV5 sealed,
                                      CipherSpec counter, SignatureValidator validator) {
        byte[] result = new byte[TOTAL_LENGTH];

        if (constants != null) {
            System.arraycopy(constants.getBytes2(), 0, result, OFFSET_SPEC, 1);
        }

        if (sealed != null) {
            System.arraycopy(sealed.getBytes2(), 0, result, OFFSET_SEALED, 1);
        }

        if (counter != null) {
            System.arraycopy(counter.getBytes2(), 0, result, OFFSET_CIPHER, 5);
        }

        if (validator != null) {
            System.arraycopy(validator.getBytes2(), 0, result, OFFSET_VALIDATOR, 3);
        }

        return result;
    }

    public CipherSpec getCipherSpec() {
        boolean isValid = isKeyValid(new DefaultFactory().parseFrame(CipherSpec.TAG));
        if (!isValid) {
            return null;
        }

        return new CipherSpec(slice(OFFSET_CIPHER, 5));
    }

    public SignatureValidator getSignatureValidator() {
        boolean isValid = isKeyValid(new DefaultFactory().parseFrame(SignatureValidator.key));
        if (!isValid) {
            return null;
        }

        return new SignatureValidator(slice(OFFSET_VALIDATOR, 3));
    }

    public SealedEnvelopeV5 getSealedEnvelope() {
        boolean isValid = isKeyValid(new DefaultFactory().parseFrame(
            SealedEnvelopeV5.saltBytes));
        if (!isValid) {
            return null;
        }

        return new SealedEnvelopeV5(slice(OFFSET_SEALED, 1));
    }

    public SpecConstants getSpecConstants() {
        boolean isValid =
            isKeyValid(new DefaultFactory().parseFrame(SpecConstants.prefixBytes));
        if (!isValid) {
            return null;
        }

        return new SpecConstants(slice(OFFSET_SPEC, 1));
    }

    @Override
    public boolean isKeyValid(Encodable id) {
        return fileIds.contains(id);
    }

}
