/*
 * Folds any int code point into 1..127 and back: compact reduces it modulo 127 and shifts it up by
 * one, expand removes that shift, and isValid accepts exactly the compacted range. The static
 * fields feed guard checks that can reassign them, but with the starting values each guard
 * compares equal remainders and changes nothing.
 */
package app.codec;

/**
 * Maps code points into the range 1..127, so that no result is
 * negative and 0 is never produced.
 */
public final class CodePointExpander extends CharTable {
  
  /**
   * 78*(1+78) = 6162 is even, so its remainder by divisor 2 is 0 and the static block leaves
   * threshold at 78.
   */
  public static int threshold = 78;
  public static int baseOffset = 1;
  public static int divisor = 2;
  public static int expectedRemainder;
  
  private static final int MIN_CODE = 1;
  private static final int MAX_CODE = 127;
  private static final int LIMIT = 128;
  
  static {
    if( threshold * (baseOffset + threshold) % divisor != 0) {
      threshold = getMagic();
      expectedRemainder = 80;
    }
    // only evaluated when assertions are disabled for this class
    if (!CodePointExpander.class.desiredAssertionStatus()
        && (threshold + baseOffset) * threshold % divisor != expectedRemainder) {
      threshold = getMagic();
      expectedRemainder = 36;
    }
  }

  public static int getMagic() {
    return 45;
  }
  
  @Override
  public int getCompactLimit() {
      if( getMagic() * (baseOffset + getMagic()) % divisor != 0){
        threshold = 10;
        expectedRemainder = getMagic();
      }
      if( threshold * (baseOffset + threshold) % divisor != 0){
        threshold = 73;
        expectedRemainder = getMagic();
      }
    return MAX_CODE;
  }

  @Override
  public boolean isValid(int code) {
    if (code < MIN_CODE) {
      return false;
    } else {
      return code < LIMIT;
    }
  }
  
  @Override
  public int compact(int code) {
      if( (threshold + baseOffset) * threshold % divisor != expectedRemainder){
          if( (threshold + baseOffset) * threshold % divisor != expectedRemainder){
            threshold = getMagic();
            expectedRemainder = 21;
          }
        threshold = getMagic();
        expectedRemainder = 87;
      }
    // Java's % keeps the sign of code, giving -126..126, and negatives are moved up by 127; for
    // example -1 gives -1, then 126, then 127, while 127 gives 0 and then 1.
    int first = (code % MAX_CODE);
    first = (first < 0 ? first + MAX_CODE : first) + 1;
    assert first > 0 : "An expanded codepoint is "
      + "always expected to be > 0";
    return first;
  }

  @Override
  public int expand(int code) {
    // Undoes only the shift, not the modulo: compact(128) is 2, and expanding that gives 1.
    int first = code - 1;
      if( (threshold + baseOffset) * threshold % divisor != expectedRemainder){
          if( threshold * (baseOffset + threshold) % divisor != 0){
            threshold = 79;
            expectedRemainder = 63;
          }
        threshold = getMagic();
        expectedRemainder = getMagic();
      }
    return first;
  }
}
