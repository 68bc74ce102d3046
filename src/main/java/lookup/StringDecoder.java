package lookup;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s, char a, char b) {
        return s;
    }

    public static String decodeNameA(String s, char a, char b) {
        return s;
    }

    public static String unscramble(String s, char a, char b) {
        return s;
    }

    public static String decode(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeExtended(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeKeyed(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeNameB(String s, char a, char b, char c) {
        return s;
    }
}
