package app.codec;

/** Record whose payload is a run of 16-byte blocks (keys, key check values). */
public abstract class BlockData extends FixedBlock {
    private static final int BLOCK_SIZE = 16;

    public BlockData(BytePair2 id, byte[] payload, KeyBundle2 spec) {
        super(id, payload, spec);
    }

    public boolean hasBlock(int index) {
        return hasRange(index * BLOCK_SIZE, BLOCK_SIZE);
    }

    /** Block {@code index}; throws {@link ElementException} past the end. */
    public byte[] getBlock(int index) {
        return slice(index * BLOCK_SIZE, BLOCK_SIZE);
    }
}
