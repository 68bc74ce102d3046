package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.lookup.StringDecoder;

public abstract class SecureRecord2 implements Wipeable {
    private BytePair2 header;
    private byte[] payload;
    private KeyBundle2 meta;

    public SecureRecord2(BytePair2 header, byte[] bytes, KeyBundle2 meta2) {
        this.header = header;
        this.payload = (byte[]) bytes.clone();
        this.meta = meta2;
    }

    /** Reads a length written by {@link #encodeLength(int)}: one byte, or 0xFF followed by two bytes. */
    public static int readLength(ByteArrayInputStream byteArrayInputStream) throws Throwable {
        Method countMethod = ByteArrayInputStream.class
                .getMethod(StringDecoder.decode("", '\u00ca', '\u0005'));
        Object count;
        try {
            count = countMethod.invoke(byteArrayInputStream, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (((Integer) count).intValue() <= 0) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", 'X', '\u00a8', '\u0003'));
        }
        Method firstByteMethod = ByteArrayInputStream.class
                .getMethod(StringDecoder.decode("", '\u00ac', '\u0001'));
        Object firstByte;
        try {
            firstByte = firstByteMethod.invoke(byteArrayInputStream, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int firstValue = (Integer) firstByte;
        if (firstValue == 255) {
            Method remainingMethod = ByteArrayInputStream.class
                    .getMethod(StringDecoder.decode("", '\u00fb', '\u0002'));
            Object remaining;
            try {
                remaining = remainingMethod.invoke(byteArrayInputStream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) remaining).intValue() < 2) {
                throw new IllegalArgumentException(Transliterator.translateInterned("", '\u00f2', '\u00c2', '\u0003'));
            }
            Method highByteMethod = ByteArrayInputStream.class
                    .getMethod(StringDecoder.decode("", '\u00a2', '\0'));
            Object highByte;
            try {
                highByte = highByteMethod.invoke(byteArrayInputStream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int highValue = (Integer) highByte;
            Method lowByteMethod = ByteArrayInputStream.class
                    .getMethod(StringDecoder.decode("", '\u001e', '\0'));
            Object lowByte;
            try {
                lowByte = lowByteMethod.invoke(byteArrayInputStream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lowValue = (Integer) lowByte;
            return new IntBytes(new byte[]{(byte) highValue, (byte) lowValue}).toInt();
        }
        return firstValue;
    }

    public static byte[] encodeLength(int i) {
        if (i >= 0) {
            if (i > 65534) {
                throw new IllegalArgumentException(Transliterator.translate("", '=', '\u0001'));
            } else if (i > 254) {
                return new byte[]{(byte) 255, (byte) (i >> 8), (byte) i};
            } else {
                return new byte[]{(byte) i};
            }
        } else {
            throw new IllegalArgumentException(Transliterator.translate("", '\u0094', '\u0003'));
        }
    }


    public int getPayloadLength() {
        return this.payload.length;
    }


    public byte[] toBytes() {
        try {
            ByteArrayOutputStream var_6 = new ByteArrayOutputStream();
            var_6.write(this.header.toBytes8());
            var_6.write(encodeLength(this.payload.length));
            var_6.write(this.payload);
            Method methodAa0441с = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decode("", '\u00a6', '\u0003'));
            try {
                return (byte[]) methodAa0441с.invoke(var_6, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException var_7) {
            throw new RuntimeException(var_7);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setMeta(KeyBundle2 meta2) {
        this.meta = meta2;
    }

    public BytePair2 getHeader() {
        return this.header;
    }

    public abstract byte[] encryptData(Encodable Encodable);

    public byte[] getPayload() {
        return this.payload;
    }

    public void setPayload(byte[] bArr) {
        this.payload = bArr;
    }

    public KeyBundle2 getMeta() {
        return this.meta;
    }

    public abstract boolean isKeyValid(Encodable Encodable);


    @Override
    public void wipe() {
        if (this.payload != null) {
            Arrays.fill(this.payload, (byte) 0);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
