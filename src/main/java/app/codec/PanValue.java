package app.codec;

/**
 * Primary account number read from BCD, without its F padding.
 */
public class PanValue {
    private final String digits;

    public PanValue(byte[] bcd) {
        String hex = Hex.encodeHex(bcd);
        int end = hex.length();
        while (end > 0 && hex.charAt(end - 1) == 'F') {
            end--;
        }
        this.digits = hex.substring(0, end);
    }

    @Override
    public String toString() {
        return digits;
    }
}
