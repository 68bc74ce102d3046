/*
 * A single method reads an int from a byte array at a given offset.
 */
package app.codec;

public interface ByteReader {
    int readIntAt(byte[] bytes, int at);
}
