package app.lookup;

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

    public static String decodeBasic(String s, char a, char b) {
        return s;
    }

    public static String decodeName(String s, char a, char b) {
        return s;
    }

    public static String decodeShort(String s, char a, char b) {
        return s;
    }

    public static String resolve(String s, char a, char b) {
        return s;
    }

    public static String decode(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeExtended(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeInterned(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeKeyed(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeKeyedName(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeLong(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeWithKey(String s, char a, char b, char c) {
        return s;
    }

    public static String resolveMixed(String s, char a, char b, char c) {
        return s;
    }
}
