package app.codec;

public class Sha512Digest extends LongDigest {
    public Sha512Digest() {
    }

    @Override
    public int finish(byte[] out, int outOff) {
        this.finishPadding();
        BigEndianBytes.writeLong(this.h1, out, outOff);
        BigEndianBytes.writeLong(this.h2, out, outOff + 8);
        BigEndianBytes.writeLong(this.h3, out, outOff + 16);
        BigEndianBytes.writeLong(this.h4, out, outOff + 24);
        BigEndianBytes.writeLong(this.h5, out, outOff + 32);
        BigEndianBytes.writeLong(this.h6, out, outOff + 40);
        BigEndianBytes.writeLong(this.h7, out, outOff + 48);
        BigEndianBytes.writeLong(this.h8, out, outOff + 56);
        this.reset();
        return 64;
    }

    @Override
    public void reset() {
        super.reset();
        this.h1 = 7640891576956012808L;
        this.h2 = -4942790177534073029L;
        this.h3 = 4354685564936845355L;
        this.h4 = -6534734903238641935L;
        this.h5 = 5840696475078001361L;
        this.h6 = -7276294671716946913L;
        this.h7 = 2270897969802886507L;
        this.h8 = 6620516959819538809L;
    }

    @Override
    public int getDigestLength() {
        return 64;
    }
}
