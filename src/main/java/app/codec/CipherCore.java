package app.codec;

/**
 * A MAC computed over data fed piecewise.
 */
public interface CipherCore {
    void init(KeyParams keyParams);

    void update(byte[] in, int inOff, int len);

    int process(byte[] out, int outOff);

    int getOutputSize();
}
