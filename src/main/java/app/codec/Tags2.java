/*
 * Declares two shared String constants, inherited by any class implementing it.
 */
package app.codec;

public interface Tags2 {
    public static final String nameTag = "";
    public static final String valueTag = "";
}
