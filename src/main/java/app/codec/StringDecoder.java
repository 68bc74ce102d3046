package app.codec;

/**
 * Hidden-string helper and one of Transliterator's string tables. The strings it stood for are
 * not part of this build, so each method returns its encoded argument unchanged.
 */
public class StringDecoder extends AbstractTextCodec {

    @Override
    public String encode(String s, char c) {
        return s;
    }

    public static String decode(String s, char a, char b) {
        return s;
    }

    public static String decode(String s, char a, char b, char c) {
        return s;
    }

    public static String decodeSimple(String s, char a, char b) {
        return s;
    }

    public static String decodeWithMode(String s, char a, char b, char c) {
        return s;
    }

    public static String translate(String s, char a, char b) {
        return s;
    }

    public static String translateInterned(String s, char a, char b, char c) {
        return s;
    }

    public static String unscramble(String s, char a, char b) {
        return s;
    }
}
