package app.lookup;

/**
 * Hidden-string helper: the strings it stood for are not part of this build, so each method
 * returns its encoded argument unchanged.
 */
public final class LookupStrings {

    private LookupStrings() {
    }

    public static String resolve(String s, char a, char b) {
        return s;
    }

    public static String resolveLong(String s, char a, char b, char c) {
        return s;
    }

    public static String resolveMixed(String s, char a, char b, char c) {
        return s;
    }
}
