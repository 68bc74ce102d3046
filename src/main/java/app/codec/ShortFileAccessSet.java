package app.codec;

import java.util.HashSet;
import java.util.Set;

public class ShortFileAccessSet extends FixedBlock {

    private static final int OFFSET_SECOND_ENTRY = 0x01;
    private static final int OFFSET_SECOND_READ = 0x01;

    private static final int LENGTH_TWO = 0x02;

    private static final int FLAG_ZERO = 0x00;
    private static final int FLAG_ONE = 0x01;

    public static final BytePair2 DEFAULT_HEADER =
            new BytePair2((byte) 0x90, (byte) 0x10);

    private static final KeyBundle2 DEFAULT_PARAMS =
            new KeyBundle2(ConstA.FIXED_BLOCK,
                    KeyTableC.FIXED_BLOCK,
                KeyTableD.FIXED_BLOCK,
                    ConstD.FIXED_BLOCK);


    private Set<Encodable> fileIds = new HashSet<>();

    public ShortFileAccessSet(BytePair2 header, byte[] value) {
        super(header, value, DEFAULT_PARAMS);

        CardProtocol factory = new DefaultFactory();

        if (hasRange(FLAG_ZERO, FLAG_ONE)) {
            fileIds.add(factory.parseFrame(ByteTemplate.prefix));
        }

        if (hasRange(OFFSET_SECOND_ENTRY, FLAG_ONE)) {
            fileIds.add(factory.parseFrame(SingleByteTemplate.prefix));
        }
    }

    public ShortFileAccessSet(ByteTemplate file1, SingleByteTemplate file2) {
        super(DEFAULT_HEADER, buildPrefix(file1, file2), DEFAULT_PARAMS);

        if (file1 != null) {
            fileIds.add(file1.toEncodedForm());
        }

        if (file2 != null) {
            fileIds.add(file2.toEncodedForm());
        }
    }

    private static byte[] buildPrefix(ByteTemplate file1, SingleByteTemplate file2) {
        byte[] result = new byte[LENGTH_TWO];

        if (file1 != null) {
            System.arraycopy(file1.getBytes2(), 0, result, FLAG_ZERO, FLAG_ONE);
        }

        if (file2 != null) {
            System.arraycopy(file2.getBytes2(), 0, result, OFFSET_SECOND_ENTRY, FLAG_ONE);
        }

        return result;
    }

    public SingleByteTemplate getSingleByteTemplate() {
        boolean isValid = isKeyValid(new DefaultFactory().parseFrame(
            SingleByteTemplate.prefix));
        if (!isValid) {
            return null;
        }

        return new SingleByteTemplate(slice(OFFSET_SECOND_READ, FLAG_ONE));
    }

    public ByteTemplate getByteTemplate() {
        boolean isValid = isKeyValid(new DefaultFactory().parseFrame(
            ByteTemplate.prefix));
        if (!isValid) {
            return null;
        }

        return new ByteTemplate(slice(FLAG_ZERO, FLAG_ONE));
    }

    @Override
    public boolean isKeyValid(Encodable id) {
        return fileIds.contains(id);
    }

}
