package app.codec;

import java.io.ByteArrayOutputStream;

/**
 * Cryptogram version of a card: its code (the CVN byte of the issuer application data), the
 * layout of the issuer application data it is sent in (7-byte BLOCK, 32-byte STREAM, keyed TAG
 * or 18-byte TEXT form), the key the cryptogram is computed with (the card key or the session
 * key) and the padding of the cryptogram input.
 */
public enum Flags {
    BLOCK_1(10, false, true),
    BLOCK_2(17, false, false),
    BLOCK_3(18, false, false),
    BLOCK_4(20, false, false),
    BLOCK_5(21, false, false),
    STREAM_1(22, true, false),
    STREAM_2(50, true, false),
    STREAM_3(67, true, false),
    STREAM_4(5, true, false),
    STREAM_5(-123, true, false),
    TAG_1(42, false, true),
    TAG_2(43, false, true),
    TEXT(12, false, true);

    /** Single-DES MAC over zero-padded input, under the card key. */
    public static final Flags BASIC = BLOCK_1;
    /** Triple-DES MAC under the session key. */
    public static final Flags CHAINED = BLOCK_3;
    /** AES MAC under the session key, sent in the 32-byte issuer application data. */
    public static final Flags EXTENDED = STREAM_1;

    private final byte code;
    private final boolean extended;
    private final boolean keyBytes;

    Flags(int code, boolean extended, boolean keyBytes) {
        this.code = (byte) code;
        this.extended = extended;
        this.keyBytes = keyBytes;
    }

    public byte getCode() {
        return code;
    }

    public byte toByte() {
        return code;
    }

    /** Whether the cryptogram is an AES one (16-byte blocks). */
    public boolean isExtended() {
        return extended;
    }

    /** Whether the cryptogram is computed under the card key. */
    public boolean usesKeyBytes() {
        return keyBytes;
    }

    /** Whether the cryptogram is computed under the session key. */
    public boolean usesSessionData() {
        return !keyBytes;
    }

    /**
     * Pads the cryptogram input in {@code out} to whole blocks: with zeros for {@link #BASIC},
     * else with 0x80 and zeros (ISO/IEC 9797-1 method 2).
     */
    public void writeTo(ByteArrayOutputStream out) {
        int block = extended ? 16 : 8;
        if (this != BASIC) {
            out.write(0x80);
        }
        while (out.size() % block != 0) {
            out.write(0);
        }
    }

    /**
     * @param session the protocol asking
     * @param code    the CVN byte
     * @return the cryptogram version of {@code code}
     * @throws PayloadException if the card holds an unknown version
     */
    public static Flags of(ProtocolType session, byte code) {
        for (Flags flags : values()) {
            if (flags.code == code) {
                return flags;
            }
        }
        throw new PayloadException(session + ": CVN " + Hex.toHexPair(code), KeyedTextTable.keyAmber);
    }
}
