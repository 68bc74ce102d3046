package app.codec;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class TextCodec {

    private TextCodec() {
    }

    public static String unmask(String s, char a, char b) {
        return s;
    }

    public static String unmaskWithSeed(String s, char a, char b, char c) {
        return s;
    }
}
