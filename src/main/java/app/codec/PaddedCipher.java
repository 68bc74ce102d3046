package app.codec;

public class PaddedCipher implements CipherCore {
    private ByteCopy k1;
    private ByteCopy k2;
    private BlockEngine cipher;
    private ByteReader padding;
    private int macSize;
    private byte[] mac;
    private byte[] buf;
    private int bufOff;

    public PaddedCipher(BlockEngine blockEngine) {
        this(blockEngine, blockEngine.getBlockSize() << 3, null);
    }

    public PaddedCipher(BlockEngine blockEngine, int macSizeInBits, ByteReader byteReader) {
        if (macSizeInBits % 8 != 0) {
            throw new IllegalArgumentException(Transliterator.translate("", (char) 211, (char) 4));
        } else if (!(blockEngine instanceof DesEngine)) {
            throw new IllegalArgumentException(Transliterator.translate("", 'f', (char) 3));
        } else {
            this.cipher = new CbcBlockMode(blockEngine);
            this.padding = byteReader;
            this.macSize = macSizeInBits / 8;
            this.mac = new byte[blockEngine.getBlockSize()];
            this.buf = new byte[blockEngine.getBlockSize()];
            this.bufOff = 0;
        }
    }

    @Override
    public int process(byte[] out, int outOff) {
        int blockSize = this.cipher.getBlockSize();
        if (this.padding == null) {
            while (true) {
                int pos = this.bufOff;
                if (pos >= blockSize) {
                    break;
                }
                this.buf[pos] = 0;
                this.bufOff = pos + 1;
            }
        } else {
            if (this.bufOff == blockSize) {
                this.cipher.processBlock(this.buf, 0, this.mac, 0);
                this.bufOff = 0;
            }
            this.padding.readIntAt(this.buf, this.bufOff);
        }
        this.cipher.processBlock(this.buf, 0, this.mac, 0);
        // final step: decrypt with the second key, then encrypt again with the first one
        DesEngine desEngine = new DesEngine();
        desEngine.init(false, this.k2);
        desEngine.processBlock(this.mac, 0, this.mac, 0);
        desEngine.init(true, this.k1);
        desEngine.processBlock(this.mac, 0, this.mac, 0);
        System.arraycopy(this.mac, 0, out, outOff, this.macSize);
        reset();
        return this.macSize;
    }

    @Override
    public void init(KeyParams keyParams) {
        reset();
        boolean isKey = keyParams instanceof ByteCopy;
        if (!isKey && !(keyParams instanceof ByteSlice)) {
            throw new IllegalArgumentException(Transliterator.translate("", (char) 25, (char) 5));
        }
        byte[] data = (isKey ? (ByteCopy) keyParams : (ByteCopy) ((ByteSlice) keyParams).getSource()).getData();
        ByteCopy byteCopy;
        if (data.length == 16) {
            byteCopy = new ByteCopy(data, 0, 8);
            this.k2 = new ByteCopy(data, 8, 8);
            this.k1 = byteCopy;
        } else if (data.length == 24) {
            byteCopy = new ByteCopy(data, 0, 8);
            this.k2 = new ByteCopy(data, 8, 8);
            this.k1 = new ByteCopy(data, 16, 8);
        } else {
            throw new IllegalArgumentException(Transliterator.translateInterned("", (char) 211, 'T', (char) 3));
        }
        if (keyParams instanceof ByteSlice) {
            this.cipher.init(true, new ByteSlice(byteCopy, ((ByteSlice) keyParams).getBytes()));
        } else {
            this.cipher.init(true, byteCopy);
        }
    }

    public void reset() {
        for (int i = 0; i < this.buf.length; i++) {
            this.buf[i] = 0;
        }
        this.bufOff = 0;
        this.cipher.reset();
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        if (len >= 0) {
            int blockSize = this.cipher.getBlockSize();
            int gap = blockSize - this.bufOff;
            if (len > gap) {
                System.arraycopy(in, inOff, this.buf, this.bufOff, gap);
                this.cipher.processBlock(this.buf, 0, this.mac, 0);
                this.bufOff = 0;
                len -= gap;
                int offset = inOff + gap;
                while (len > blockSize) {
                    this.cipher.processBlock(in, offset, this.mac, 0);
                    len -= blockSize;
                    offset += blockSize;
                }
                System.arraycopy(in, offset, this.buf, this.bufOff, len);
                this.bufOff += len;
                return;
            }
            System.arraycopy(in, inOff, this.buf, this.bufOff, len);
            this.bufOff += len;
            return;
        }
        throw new IllegalArgumentException(Transliterator.translateInterned("", 'q', ';', (char) 1));
    }

    @Override
    public int getOutputSize() {
        return this.macSize;
    }
}
