package app.codec;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class KeyMaterialBundle extends BlockData {

    public static final BytePair2 PAIR = new BytePair2((byte) 0x80, (byte) 0x00);
    public static final int KEY_SIZE = 0x10;
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.PRIMITIVE,
            KeyTableC.STANDARD, PresenceRule.MANDATORY, ValueFormat.BINARY);

    public KeyMaterialBundle(byte[] bytes) {
        super(PAIR, bytes, BUNDLE);
    }

    public KeyMaterialBundle(BytePair2 p, byte[] data2) {
        super(p, data2, BUNDLE);
    }

    public KeyMaterialBundle(byte[]... data2) throws Throwable {
        super(PAIR, concatArrays(data2), BUNDLE);
    }

    private static byte[] concatArrays(byte[]... data2) throws Throwable {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (byte[] data : data2) {
            int length = data.length;
            Method write = ByteArrayOutputStream.class.getMethod(
                    StringDecoder.decode("", '\u00af', '\u0090', '\u0001'),
                    byte[].class, int.class, int.class);
            try {
                write.invoke(bos, data, 0, length);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        Method toBytes = ByteArrayOutputStream.class.getMethod(StringDecoder.decodeBasic("", 'X', '\u0005'));
        try {
            return (byte[]) toBytes.invoke(bos);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public boolean hasFlag0() {
        return hasBlock(0);
    }

    public FlagRecord getFlag0Record() {
        return new FlagRecord(getBlock(0));
    }

    public FlagRecord getFlag1Record() {
        return new FlagRecord(getBlock(1));
    }

    public boolean hasFlag1()
    {
        return hasBlock(1);
    }

    public boolean hasFlag3()
    {
        return hasBlock(3);
    }

    public Flag3Record getFlag3Record()
    {
        return new Flag3Record(getBlock(3));
    }

    public FlagRecord getFlag2Record() {
        return new FlagRecord(getBlock(2));
    }

    public boolean hasFlag2() {
        return hasBlock(2);
    }
}
