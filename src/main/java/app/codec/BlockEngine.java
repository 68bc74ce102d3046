package app.codec;

/**
 * A block cipher working one block at a time.
 */
public interface BlockEngine {
    int getBlockSize();

    void init(boolean encrypt, KeyParams keyParams);

    int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    void reset();
}
