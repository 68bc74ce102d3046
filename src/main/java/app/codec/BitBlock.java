package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Fixed-layout primitive data element: a value checked against its {@link CardProfile}
 * template, with byte and bit accessors and its BER-TLV form under the template's tag.
 */
public abstract class BitBlock implements Serializable, Wipeable {
    protected byte[] bytes;
    private final CardProfile template;

    public BitBlock(byte[] bytes, CardProfile template) {
        this(bytes, true, template);
    }

    /**
     * @param validate whether to check the value length against the template
     */
    public BitBlock(byte[] bytes, boolean validate, CardProfile template) {
        if (validate) {
            template.checkLength(bytes.length);
        }
        this.bytes = bytes.clone();
        this.template = template;
        onChanged();
    }

    /** Called once the value is set or changed. */
    public void onChanged() {
    }

    public byte[] getBytes2() {
        return bytes.clone();
    }

    public byte[] getPayload() {
        return getBytes2();
    }

    public byte[] getData() {
        return getBytes2();
    }

    public byte[] getValue() {
        return getBytes2();
    }

    public byte[] getRawValue() {
        return getBytes2();
    }

    /** Copies the first {@code length} bytes of the value into {@code dest} from {@code offset}. */
    public void copyBytesTo(byte[] dest, int offset, int length) {
        System.arraycopy(bytes, 0, dest, offset, length);
    }

    public byte getByte(int index) {
        return bytes[index];
    }

    /** Whether bit {@code bit} (0 = least significant) of byte {@code index} is set. */
    public boolean isBitSet(int index, int bit) {
        return (bytes[index] & (1 << bit)) != 0;
    }

    /** Sets or clears bit {@code bit} (0 = least significant) of byte {@code index}. */
    public void setBitInByte(int index, int bit, boolean set) {
        if (set) {
            bytes[index] |= (byte) (1 << bit);
        } else {
            bytes[index] &= (byte) ~(1 << bit);
        }
        onChanged();
    }

    /** Whether {@code other} holds the same value. */
    public boolean matches(BitBlock other) {
        return other != null && Arrays.equals(bytes, other.bytes);
    }

    /** The template's tag as a TLV key. */
    public Encodable toEncodedForm() {
        return new EncodedBytes(template.getTag());
    }

    /** This element as a TLV node: the template's tag over the value. */
    public Node2 toSignedForm() {
        return new DefaultFactory().combine(template.getTag(), bytes);
    }

    public Node2 getRoot() {
        return toSignedForm();
    }

    public Node2 getWrapped() {
        return toSignedForm();
    }

    public String toText() {
        return Hex.encodeHex(bytes);
    }

    /** Concatenates the TLV encodings of {@code blocks}. */
    public static byte[] concatStreams(BitBlock... blocks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (BitBlock block : blocks) {
            byte[] tlv = block.toSignedForm().toBytes();
            out.write(tlv, 0, tlv.length);
        }
        return out.toByteArray();
    }

    /** Concatenates the values of {@code blocks}. */
    public static byte[] joinAsBytes(BitBlock... blocks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (BitBlock block : blocks) {
            out.write(block.bytes, 0, block.bytes.length);
        }
        return out.toByteArray();
    }

    /** Overwrites the value with zeros. */
    @Override
    public void wipe() {
        Arrays.fill(bytes, (byte) 0);
    }
}
