/*
 * Pairs a KeyParams source with its own copy of a byte range, so later changes to the caller's
 * array do not reach the stored bytes.
 */
package app.codec;

public class ByteSlice implements KeyParams {
  private KeyParams source;
  private byte [] bytes;
  public ByteSlice(KeyParams data, byte [] subset) {
    this(data, subset, 0, subset.length);
  }
  
  public ByteSlice(KeyParams data, byte [] subset, int offset, int size) {
    bytes = new byte [size];
    source = data;
    System.arraycopy(subset, offset, bytes, 0, size);
  }
  
  public KeyParams getSource() {
    return source;
  }

  public byte[] getBytes() {
    return bytes;
  }
}
