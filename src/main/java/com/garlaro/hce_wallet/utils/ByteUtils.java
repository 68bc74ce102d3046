package com.garlaro.hce_wallet.utils;

/**
 * Hex and BCD conversions for card ids and payment amounts.
 */
public final class ByteUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /**
     * Two upper-case hex digits per byte; null gives null.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Parses a hex string of even length (either case); null gives null.
     */
    public static byte[] toBytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /**
     * The string form of a binary id (a vCard id): its hex digits, so toBytes gives the id back.
     */
    public static String bytesToString(byte[] bytes) {
        return toHexString(bytes);
    }

    /**
     * Decodes packed BCD (two decimal digits per byte, as in EMV amounts and currency codes) into
     * its digit string, leading zeros kept.
     */
    public static String toDigitString(byte[] bcd) {
        StringBuilder digits = new StringBuilder(bcd.length * 2);
        for (byte b : bcd) {
            int high = (b >> 4) & 0x0F;
            int low = b & 0x0F;
            if (high > 9 || low > 9) {
                throw new IllegalArgumentException("not BCD: " + toHexString(bcd));
            }
            digits.append((char) ('0' + high)).append((char) ('0' + low));
        }
        return digits.toString();
    }
}
