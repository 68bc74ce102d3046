/*
 * Lets implementers expose a numeric identifier through getId.
 */
package app.codec;

public interface Identifiable {
    long getId();

}
