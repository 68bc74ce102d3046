package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.lookup.StringDecoder;

public class CardKeySet2 implements Wipeable, BlobProvider {

    private byte[] header = new byte[2];
    private byte[] keyA = new byte[16];
    private byte[] keyB = new byte[16];
    private final byte[] status = new byte[1];
    private RecordHeader pinState = new RecordHeader();
    private final byte[] mode = new byte[1];
    private ValidityPeriod atrInfo = new ValidityPeriod();
    private final byte[] checksum = new byte[1];

    public static CardKeySet2 readFrom(InputStream in) {
        CardKeySet2 result = new CardKeySet2();
        StreamReader.readExact(in, result.header);
        StreamReader.readExact(in, result.keyA);
        StreamReader.readExact(in, result.keyB);
        StreamReader.readExact(in, result.status);
        result.pinState.readHeader(in);
        StreamReader.readExact(in, result.mode);
        result.atrInfo.readFrom(in);
        StreamReader.readExact(in, result.checksum);
        return result;
    }

    public static CardKeySet2 fromBytes(byte[] data) {
        return readFrom(new ByteArrayInputStream(data));
    }

    public RecordHeader getPinState() {
        return pinState;
    }

    public void setAtrInfo(ValidityPeriod atrInfo) {
        this.atrInfo = atrInfo;
    }

    public void setMode(byte mode) {
        this.mode[0] = mode;
    }

    public byte[] getKeyB() {
        return keyB;
    }

    public void setKeyB(byte[] key) {
        this.keyB = key;
    }

    public ValidityPeriod getAtrInfo() {
        return atrInfo;
    }

    public void setPinState(RecordHeader pinState) {
        this.pinState = pinState;
    }

    public byte getMode() {
        return mode[0];
    }

    public byte[] headerBytes() {
        return header;
    }

    public void setStatus(byte status) {
        this.status[0] = status;
    }

    public void setStatusFromCode(CipherState statusCode) {
        this.checksum[0] = statusCode.getCode();
    }

    public byte[] getKeyA() {
        return keyA;
    }

    public void setKeyA(byte[] key) {
        this.keyA = key;
    }

    public byte getStatus() {
        return status[0];
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public byte[] serialize() throws IllegalAccessException, NoSuchMethodException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Method headerWrite = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '1', '\u00e8', '\u0001'), byte[].class, int.class, int.class);
            Object[] headerArgs = new Object[3];
            byte[] headerData = this.header;
            headerArgs[0] = headerData;
            headerArgs[1] = 0;
            headerArgs[2] = Integer.valueOf(headerData.length);
            headerWrite.invoke(out, headerArgs);
            Method keyAWrite = ByteArrayOutputStream.class.getMethod(StringDecoder.decodeShort("", '\u00c3', '\u0004'), byte[].class, int.class, int.class);
            Object[] keyAArgs = new Object[3];
            byte[] keyAData = this.keyA;
            keyAArgs[0] = keyAData;
            keyAArgs[1] = 0;
            keyAArgs[2] = Integer.valueOf(keyAData.length);
            keyAWrite.invoke(out, keyAArgs);
            Method keyBWrite = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '<', '\u00db', '\u0002'), byte[].class, int.class, int.class);
            Object[] keyBArgs = new Object[3];
            byte[] keyBData = this.keyB;
            keyBArgs[0] = keyBData;
            keyBArgs[1] = 0;
            keyBArgs[2] = Integer.valueOf(keyBData.length);
            keyBWrite.invoke(out, keyBArgs);
            Method statusWrite = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u009a', 'H', '\0'), byte[].class, int.class, int.class);
            Object[] statusArgs = new Object[3];
            byte[] statusData = this.status;
            statusArgs[0] = statusData;
            statusArgs[1] = 0;
            statusArgs[2] = Integer.valueOf(statusData.length);
            statusWrite.invoke(out, statusArgs);
            pinState.writeHeader(out);
            Method modeWrite = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u00cf', '\u00a6', '\u0002'), byte[].class, int.class, int.class);
            Object[] modeArgs = new Object[3];
            byte[] modeData = this.mode;
            modeArgs[0] = modeData;
            modeArgs[1] = 0;
            modeArgs[2] = Integer.valueOf(modeData.length);
            modeWrite.invoke(out, modeArgs);
            atrInfo.writeTo(out);
            Method checksumWrite = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", 'h', '\u00aa', '\u0001'), byte[].class, int.class, int.class);
            Object[] checksumArgs = new Object[3];
            byte[] checksumData = this.checksum;
            checksumArgs[0] = checksumData;
            checksumArgs[1] = 0;
            checksumArgs[2] = Integer.valueOf(checksumData.length);
            checksumWrite.invoke(out, checksumArgs);
            return (byte[]) ByteArrayOutputStream.class.getMethod(StringDecoder.decodeShort("", '\u00ec', '\u0002')).invoke(out, new Object[0]);
        } catch (Throwable e) {
            // Reflective calls wrap the real failure; I/O failures become unchecked.
            Throwable thrown = e instanceof InvocationTargetException ? e.getCause() : e;
            if (thrown instanceof IOException) {
                throw new RuntimeException(thrown);
            }
            throw sneakyThrow(thrown);
        } finally {
            try { Wipes.wipeStream(out); } catch (Throwable thrown) { throw sneakyThrow(thrown); }
        }
    }

    public CipherState statusCode() {
        return CipherState.fromCode(checksum[0]);
    }

    @Override
    public byte[] toBytes() {
        return header;
    }

    @Override
    public void wipe() {
        Arrays.fill(keyA, (byte) 0);
        Arrays.fill(keyB, (byte) 0);
        Arrays.fill(status, (byte) 0);
        Arrays.fill(mode, (byte) 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
