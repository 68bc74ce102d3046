package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class ApduBuffer2 implements ByteContainer, Describable {

    public static final String defaultName = BytePair.CODE_D.toHexString();

    private byte[] rawBytes;

    public ApduBuffer2() {

    }

    public ApduBuffer2(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    public ApduBuffer2(byte[] arg1, byte[] arg2) {
        super();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            stream.write(arg1);
            stream.write(arg2);
            Method toArray = ByteArrayOutputStream.class.getMethod(StringDecoder.decodeInterned(
                    "", '\u00de', '\u008d', '\u0002'));
            Object result;
            try {
                result = toArray.invoke(stream, new Object[0]);
            }
            catch(InvocationTargetException ex) {
                throw ex.getCause();
            }
            this.rawBytes = (byte[]) result;
        }
        catch(IOException ex) {
            throw new RuntimeException(ex);
        }
        catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public int getStatusSw1() {
        if(this.rawBytes.length < 2) {
            throw new IllegalArgumentException(Transliterator.translate("", '\u0016', '\u0002'));
        }

        return this.rawBytes[this.rawBytes.length - 2] & 0xFF;
    }

    public int getStatusSw2() {
        if(this.rawBytes.length < 2) {
            throw new IllegalArgumentException(Transliterator.translateInterned("", '\u0091', '\f', '\u0002'));
        }

        return this.rawBytes[this.rawBytes.length - 1] & 0xFF;
    }

    public byte[] getPayloadBytes() {
        if(this.rawBytes.length < 2) {
            throw new IllegalArgumentException(Transliterator.translate("", 'w', '\u0003'));
        }

        byte[] ret_value = new byte[this.rawBytes.length - 2];
        System.arraycopy(this.rawBytes, 0, ret_value, 0, ret_value.length);
        return ret_value;
    }

    public int getStatusWord() {
        if(this.rawBytes.length < 2) {
            throw new IllegalArgumentException(Transliterator.translateInterned(
                    "", '\u00a8', '\u00f5', '\u0003'));
        }

        return ((this.rawBytes[this.rawBytes.length - 2] & 255) << 8) | (this.rawBytes[this.rawBytes.length
                - 1] & 255);
    }

    @Override  // app.codec.ByteContainer
    public byte[] getBytes() {
        return this.rawBytes == null ? null : ((byte[])this.rawBytes.clone());
    }

    @Override  // app.codec.ByteContainer
    public void setBytes(byte[] arg1) {
        this.rawBytes = arg1;
    }

    @Override  // app.codec.Describable
    public String getDisplayName() {
        return new BytePair(this).toHexString();
    }

    @Override
    public String toString() {
        return Hex.encodeHexFormatted(this.rawBytes, false);
    }

    public byte[] getStatusBytes() {
        return new byte[]{((byte)this.getStatusSw1()), ((byte)this.getStatusSw2())};
    }

    public BytePair toBuilder() {
        return new BytePair(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
