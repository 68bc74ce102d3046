package app.codec;

public abstract class BufferedOutput {
    public byte[] buffer;
    public int offset;

    public abstract int getOutputSize(int inputLen);

    public abstract boolean processBytes(byte[] in, int inOff, int len, boolean decrypt);
}
