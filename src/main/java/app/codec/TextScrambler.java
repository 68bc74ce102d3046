package app.codec;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class TextScrambler {

    private TextScrambler() {
    }

    public static String deobfuscate(String s, char a, char b) {
        return s;
    }

    public static String deobfuscateKeyed(String s, char a, char b, char c) {
        return s;
    }
}
