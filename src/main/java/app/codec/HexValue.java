package app.codec;

/**
 * Hex digits of a track field.
 */
public class HexValue {
    private final String hex;

    public HexValue(String hex) {
        this.hex = hex;
    }

    @Override
    public String toString() {
        return hex;
    }
}
