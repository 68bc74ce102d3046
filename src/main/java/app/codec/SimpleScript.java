package app.codec;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class SimpleScript {

    private SimpleScript() {
    }

    public static String adjustLayout(String s, char a, char b) {
        return s;
    }

    public static String rotateInstance(String s, char a, char b, char c) {
        return s;
    }
}
