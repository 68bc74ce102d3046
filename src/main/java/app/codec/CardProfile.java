package app.codec;

import java.io.Serializable;

/**
 * Template of a fixed-layout data element: its names, tag, length bounds and attributes.
 */
public class CardProfile implements Serializable {
    private final String name;
    private final String label;
    private final byte[] tag;
    private final int index;
    private final int maximum;
    private final int minimum;
    private final Aid suite;
    private final KeyTableB policy;
    private final Level level;
    private final KeyTableD kind;
    private final KeyTableE mode;
    private final KeyTableG category;
    private final KeyTableC flags;
    private final KeyTableF scheme;

    public CardProfile(String name, String label, byte[] tag, int index, int maximum, int minimum,
            Aid suite, KeyTableB policy, Level level, KeyTableD kind, KeyTableE mode,
            KeyTableG category, KeyTableC flags, KeyTableF scheme) {
        this.name = name;
        this.label = label;
        this.tag = tag == null ? new byte[0] : tag.clone();
        this.index = index;
        this.maximum = maximum;
        this.minimum = minimum;
        this.suite = suite;
        this.policy = policy;
        this.level = level;
        this.kind = kind;
        this.mode = mode;
        this.category = category;
        this.flags = flags;
        this.scheme = scheme;
    }

    public String getName() {
        return name;
    }

    /** The maximum value length. */
    public int getLength() {
        return maximum;
    }

    public byte[] getTag() {
        return tag.clone();
    }

    /** Throws if {@code length} lies outside the template's bounds (unset bounds allow any length). */
    void checkLength(int length) {
        if (minimum <= maximum && (length < minimum || length > maximum)) {
            throw new IllegalArgumentException("length " + length + " outside " + minimum + ".." + maximum
                    + " for " + name);
        }
    }
}
