package app.codec;

import java.util.Arrays;

/**
 * One accepted cardholder verification, three bytes: the CVM code (02 online PIN, 1E signature,
 * 1F consumer device CVM), the verifying entity ({@link ItemValue}) and the method ({@link ItemFlag}).
 */
public class DeviceStatus {

    /** Kind of verification named by the first byte. */
    public enum Kind {
        ONLINE_PIN(0x02),
        SIGNATURE(0x1E),
        CVM_RULE(0x1F);

        private final int code;

        Kind(int code) {
            this.code = code;
        }

        public byte getCode() {
            return (byte) code;
        }
    }

    private final byte[] bytes;

    public DeviceStatus(byte[] bytes) {
        if (bytes == null || bytes.length != 3) {
            throw new IllegalArgumentException();
        }
        this.bytes = bytes.clone();
    }

    public byte[] getBytes2() {
        return bytes.clone();
    }

    public Kind getPart1() {
        for (Kind kind : Kind.values()) {
            if (kind.getCode() == bytes[0]) {
                return kind;
            }
        }
        throw new IllegalStateException(Hex.encodeHex(bytes));
    }

    public ItemValue getPart2() {
        return ItemValue.values()[bytes[1] & 0xFF];
    }

    public ItemFlag getPart3() {
        return ItemFlag.values()[bytes[2] & 0xFF];
    }

    public boolean equals(DeviceStatus other) {
        return other != null && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceStatus && equals((DeviceStatus) other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return Hex.encodeHex(bytes);
    }
}
