package app.codec;

/**
 * Cipher block chaining over a {@link BlockEngine}; a {@link ByteSlice} carries the IV, a zero IV otherwise.
 */
public class CbcBlockMode implements BlockEngine {
    private final BlockEngine engine;
    private final byte[] iv;
    private final byte[] chain;
    private boolean encrypt;

    public CbcBlockMode(BlockEngine engine) {
        this.engine = engine;
        this.iv = new byte[engine.getBlockSize()];
        this.chain = new byte[engine.getBlockSize()];
    }

    @Override
    public int getBlockSize() {
        return engine.getBlockSize();
    }

    @Override
    public void init(boolean encrypt, KeyParams keyParams) {
        this.encrypt = encrypt;
        java.util.Arrays.fill(iv, (byte) 0);
        if (keyParams instanceof ByteSlice) {
            byte[] given = ((ByteSlice) keyParams).getBytes();
            if (given.length != iv.length) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(given, 0, iv, 0, iv.length);
            keyParams = ((ByteSlice) keyParams).getSource();
        }
        reset();
        engine.init(encrypt, keyParams);
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int size = chain.length;
        if (encrypt) {
            for (int i = 0; i < size; i++) {
                chain[i] ^= in[inOff + i];
            }
            engine.processBlock(chain, 0, out, outOff);
            System.arraycopy(out, outOff, chain, 0, size);
        } else {
            byte[] cipherText = new byte[size];
            System.arraycopy(in, inOff, cipherText, 0, size);
            engine.processBlock(in, inOff, out, outOff);
            for (int i = 0; i < size; i++) {
                out[outOff + i] ^= chain[i];
            }
            System.arraycopy(cipherText, 0, chain, 0, size);
        }
        return size;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, chain, 0, iv.length);
        engine.reset();
    }
}
