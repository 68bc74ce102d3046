package app.codec;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class PropertiesL {

    private PropertiesL() {
    }

    public static String get(String s, char a, char b) {
        return s;
    }

    public static String getKeyed(String s, char a, char b, char c) {
        return s;
    }
}
