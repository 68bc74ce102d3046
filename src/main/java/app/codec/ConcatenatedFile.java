package app.codec;

import app.lookup.StringDecoder;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ConcatenatedFile extends BlockData {
    public static final int BLOCK_SIZE2 = 16;
    public static final BytePair2 DEFAULT_ID = new BytePair2((byte) -128, (byte) 0);
    private static final BlockSpec FILE_HEADER = new BlockSpec(ConstA.FIELD_1, KeyTableC.FIELD_1, KeyTableD.FIELD_1, ConstD.FIELD_1);

    public ConcatenatedFile(BytePair2 id, byte[] bytes) {
        super(id, bytes, FILE_HEADER);
    }

    public ConcatenatedFile(byte[] bytes) {
        super(DEFAULT_ID, bytes, FILE_HEADER);
    }

    public ConcatenatedFile(byte[]... blocks) throws Throwable {
        super(DEFAULT_ID, concatenate(blocks), FILE_HEADER);
    }

    private static byte[] concatenate(byte[]... blocks) throws Throwable {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (final byte[] block : blocks) {
            final int len = block.length;
            Method method = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u0083', '\u0001'), byte[].class, int.class, int.class);
            Object[] args = {block, 0, len};
            try {
                method.invoke(stream, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        Method method = ByteArrayOutputStream.class.getMethod(StringDecoder.decodeExtended("", 'Q', '\u00b3', '\u0002'));
        Object[] args = new Object[0];
        try {
            return (byte[]) method.invoke(stream, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public boolean isFirstFlagSet() {
        return hasBlock(1);
    }

    public FirstRecord getFirstRecord() {
        return new FirstRecord(getBlock(1));
    }

    public SecondRecord getSecondRecord() {
        return new SecondRecord(getBlock(0));
    }

    public boolean isSecondFlagSet() {
        return hasBlock(0);
    }
}
