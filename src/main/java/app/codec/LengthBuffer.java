/*
 * A buffer holding either the caller's bytes or a two-byte length.
 */
package app.codec;

public class LengthBuffer extends ApduBuffer2 {

    public LengthBuffer() {
        super();
    }

    public LengthBuffer(int length) {
        if(length < 0 || length > 65535) {
            throw new IllegalArgumentException();
        }

        // Big-endian: 300 gives 0x01, 0x2C, so the inherited getStatusWord returns 300 again.
        this.setBytes(new byte[]{ (byte)(length >> 8), ((byte)length) });
    }

    public LengthBuffer(byte[] arg1) {
        super(arg1);
    }

    public LengthBuffer(byte[] arg1, byte[] arg2) {
        super(arg1, arg2);
    }
}
