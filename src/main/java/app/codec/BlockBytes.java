package app.codec;

/**
 * Tag of the block value of a card's file system layout.
 */
public final class BlockBytes {
    public static final byte[] BLOCK_BYTES = {(byte) 0xDF, (byte) 0x7A};

    private BlockBytes() {
    }
}
