package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.lookup.StringDecoder;

public class SecretBlob3 implements Wipeable, BlobProvider {

    public static SecretBlob3 read(InputStream inputStream) throws IOException {
        SecretBlob3 blob = new SecretBlob3();
        StreamReader.readExact(inputStream, blob.version);
        StreamReader.readExact(inputStream, blob.salt);
        StreamReader.readExact(inputStream, blob.iv);
        return blob;
    }

    public static SecretBlob3 fromBytes(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            return read(stream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private byte[] version = new byte[2];
    private byte[] salt = new byte[16];
    private byte[] iv = new byte[16];

    public void setSalt(byte[] salt) {
        if (this.salt != salt) {
            Arrays.fill(this.salt, (byte) 0);
        }

        this.salt = salt;
    }

    public byte[] getIv() {
        return this.iv;
    }

    public byte[] toBytes6() {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // Stream methods are resolved reflectively by encoded name.
                Method versionCall = ByteArrayOutputStream.class.getMethod(
                        StringDecoder.decode("", '\u00f6', 'e', '\u0001'), byte[].class, int.class, int.class);
                try {
                    versionCall.invoke(stream, this.version, 0, this.version.length);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method saltCall = ByteArrayOutputStream.class.getMethod(
                        StringDecoder.decodeShort("", '\u001d', '\0'), byte[].class, int.class, int.class);
                try {
                    saltCall.invoke(stream, this.salt, 0, this.salt.length);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method ivCall = ByteArrayOutputStream.class.getMethod(
                        StringDecoder.decode("", '\u007f', '}', '\u0002'), byte[].class, int.class, int.class);
                try {
                    ivCall.invoke(stream, this.iv, 0, this.iv.length);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method resultCall = ByteArrayOutputStream.class.getMethod(
                        StringDecoder.decodeShort("", 'H', '\u0002'));
                try {
                    return (byte[]) resultCall.invoke(stream);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } finally {
                Wipes.wipeStream(stream);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public byte[] getVersion() {
        return version;
    }

    public void setVersion(byte[] version) {
        this.version = version;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setIv(byte[] iv) {
        if (this.iv != iv) {
            Arrays.fill(this.iv, (byte) 0);
        }

        this.iv = iv;
    }

    @Override
    public byte[] toBytes() {
        return this.version;
    }

    @Override
    public void wipe() {
        Arrays.fill(this.salt, (byte) 0);
        Arrays.fill(this.iv, (byte) 0);
        Arrays.fill(this.version, (byte) 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
