package app.codec;

/** A TLV tag. */
public interface Encodable {

    /** Whether the tag marks a constructed element (one holding further TLVs). */
    boolean isValid();

    byte[] toBytes();
}
