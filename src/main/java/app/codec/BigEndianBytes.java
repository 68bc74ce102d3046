/*
 * Each long is handled as two four-byte ints, high half first, so a long always occupies eight
 * consecutive bytes.
 */
package app.codec;

/**
 * Utility methods that read and write big-endian ints and longs in byte arrays.
 *
 */
public abstract class BigEndianBytes {

    public static long readLong(byte[] bytes, int start) {
        // Masking each half with 0xFFFFFFFFL stops a negative low word from sign-extending into
        // the upper 32 bits. For example, a low word of -1 stays 0x00000000FFFFFFFF.
        return ((readInt(bytes, start) & 0xFFFFFFFFL) << 32) |
                (readInt(bytes, start + 4) & 0xFFFFFFFFL);
    }

    public static void writeLong(long value, byte[] bytes, int start) {
        writeInt((int) (value >>> 32), bytes, start);
        writeInt((int) value, bytes, start + 4);
    }

    public static void writeInt(int value, byte[] bytes, int start) {
        // The byte cast keeps only the low 8 bits, so using >> instead of >>> gives the same
        // result here.
        bytes[start] = (byte) (value >> 24);
        bytes[start + 1] = (byte) (value >>> 16);
        bytes[start + 2] = (byte) (value >>> 8);
        bytes[start + 3] = (byte) (value);
    }

    public static int readInt(byte[] bytes, final int at) {
        // Each mask removes sign extension from a negative byte, so byte 0x80 at at+3 contributes
        // 0x80, not 0xFFFFFF80.
        return ((bytes[at    ] << 24) & 0xff000000) |
                ((bytes[at + 1] << 16) & 0x00ff0000) |
                ((bytes[at + 2] << 8 ) & 0x0000ff00) |
                (bytes[at + 3] & 0xff);
    }

}
