package app.codec;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class CodecStrings {

    private CodecStrings() {
    }

    public static String decode(String s, char a, char b) {
        return s;
    }

    public static String decodeKeyed(String s, char a, char b, char c) {
        return s;
    }
}
