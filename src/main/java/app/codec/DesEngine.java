package app.codec;

import org.spongycastle.crypto.engines.DESEngine;
import org.spongycastle.crypto.params.KeyParameter;

/**
 * Single DES on 8-byte blocks, keyed with a {@link ByteCopy}.
 */
public class DesEngine implements BlockEngine {
    private final DESEngine engine = new DESEngine();

    @Override
    public int getBlockSize() {
        return engine.getBlockSize();
    }

    @Override
    public void init(boolean encrypt, KeyParams keyParams) {
        if (!(keyParams instanceof ByteCopy)) {
            throw new IllegalArgumentException();
        }
        engine.init(encrypt, new KeyParameter(((ByteCopy) keyParams).getData()));
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset() {
        engine.reset();
    }
}
