package app.codec;

/**
 * A message digest fed piecewise.
 */
public interface Digest {
    void update(byte[] in, int inOff, int len);

    int finish(byte[] out, int outOff);

    int getDigestLength();

    void reset();
}
