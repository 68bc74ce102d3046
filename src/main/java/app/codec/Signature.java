package app.codec;

/**
 * Whether a reader can go online for a cryptogram (bit 4 of its capabilities clear).
 */
public class Signature extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().setLength(1).build();

    public Signature(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    /** Whether the reader is offline-only. */
    public boolean isMissing() {
        return isBitSet(0, 3);
    }
}
