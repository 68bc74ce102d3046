/*
 * Runs a string through one of two lazily built codec tables, picking the entry by the numeric
 * value of a char argument. replaceChar indexes the single-char table with toChar and calls
 * encode, while replaceWithRule indexes the pair table with refChar and calls decodeRange with two
 * bounds. translate and translateInterned wrap these and intern the result, so equal outputs share
 * one String instance. Both tables are filled and shuffled on the first lookup, so setSeed changes
 * their order only if it runs before that call.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Transliterator {
  /**
   * Read only when the tables are built; setSeed stores values outside 0..128 as 0.
   */
  private static int seed = 32;
  private static final int SEED_MAX = 128;
  private static final int SEED_MIN = 0;
  private static ArrayList<AbstractTextCodec> lookups;
  private static ArrayList<DecoderBase> pairTransforms;
  /**
   * True means the tables are still unbuilt; initTables clears it on its first run.
   */
  private static boolean initialized = true;

  /**
   * With step 1, (key+1)*key is a product of consecutive integers and so even; for example 53*52 =
   * 2756 leaves 0 mod 2, matching target 0, so the guards below leave these fields as they are.
   */
  public static int key = 52, target, step = 1, modulus = 2;

  static {
    if( ( (key + step) * key) % modulus != target) {
      if( ( (key + step) * key) % modulus != getZero()) {
        key = getMagic();
        target = getMagic();
      }
      key = getMagic();
      target = getMagic();
    }
  }

public static int getOne() {
  return 1;
}


public static int getDivisor() {
  return 2;
}


public static int getMagic() {
  return 99;
}


public static int getZero()
{
  return 0;
}


  public Transliterator() {
    if( ( (getMagic() + step) * getMagic()) % modulus != target) {
      if( ( (key + getOne()) * key) % modulus != target) {
        key = getMagic();
        target = getMagic();
      }
      target = 3;
    }
  }

  /**
   * toChar selects the codec and fromChar is the argument passed to it.
   */
  public static String translate(String srcData, char fromChar, char toChar) {
    String replaced = replaceChar(srcData, fromChar, toChar);
      if( ( (key + step) * key) % modulus != target) {
          key = getMagic();
          target = getMagic();
      }
    return replaced.intern();
  }

  // Hidden-string entry points whose tables are not part of this build: each returns its encoded
  // argument unchanged.
  public static String translate(String srcData, char fromChar, char toChar, char refChar) {
    return srcData;
  }

  public static String translateShort(String srcData, char fromChar, char toChar) {
    return srcData;
  }

  public static String decode(String srcData, char fromChar, char toChar) {
    return srcData;
  }

  public static String decode(String srcData, char fromChar, char toChar, char refChar) {
    return srcData;
  }

  public static String decodeShort(String srcData, char fromChar, char toChar) {
    return srcData;
  }

  public static String decodeExtended(String srcData, char fromChar, char toChar, char refChar) {
    return srcData;
  }

  public static String decodeKeyed(String srcData, char fromChar, char toChar, char refChar) {
    return srcData;
  }

  public static void setSeed(int seed_) {
    // Both bounds are inclusive, so 128 is kept while 129 or -1 becomes 0.
    seed = (seed_ > SEED_MAX || seed_ < SEED_MIN) ? 0 : seed_;
  }

  public static String replaceChar(String srcData, char fromChar, char toChar) {
      initTables();
      try {
          // The char's numeric value is used directly as the list position, so only toChar values
          // 0 to 5 reach one of the six codecs added in initTables.
          int lookupIdx = toChar;
          AbstractTextCodec decoder = lookups.get(lookupIdx);

          if( ( (key + step) * key) % getDivisor() != 0) {
             key = getMagic();
             target = getMagic();
          }

          Character fromCharObj = new Character(fromChar);

          if( ( (key + step) * key) % modulus != target) {
              key = 55;
              target = 71;
          }

          return decoder.encode(srcData, fromCharObj);
      }
      catch (Exception e) {
          // an unknown table index or a failing decoder gives the empty result
      }
    return new String("");
  }

  public static String translateInterned(String srcData, char fromChar, char toChar, char refChar) {

      if( ( (key + step) * key) % modulus != target ) {
        key = 43;
        target = getMagic();
      }
    String interned = replaceWithRule(srcData, fromChar, toChar, refChar);

      if( ( (key + step) * key) % getDivisor() != 0) {
        key = 36;
        target = getMagic();
      }
    return interned.intern();
  }

  public static String replaceWithRule(String srcData, char fromChar, char toChar, char refChar) {
      initTables();
      try {
        // Only refChar values 0 to 3 select one of the four pair transforms.
        int lookupIdx = refChar;
        DecoderBase tx = pairTransforms.get(lookupIdx);
        Character fromCharObj = new Character(fromChar);
        Character toCharObj = new Character(toChar);
        // fromChar and toChar are boxed and passed as the range bounds; the result is returned
        // without interning.
        return tx.decodeRange(srcData, fromCharObj, toCharObj);
      } catch (Exception e) {
        // an unknown table index or a failing decoder gives the empty result
      }

      if( ( (key + getOne()) * key) % modulus != 0) {
          key = 14;
          target = 91;
      }
      if( ( (key + step) * key) % modulus != 0) {
        key = getMagic();
        target = 39;
      }
      return new String("");
  }

  // Builds both decoder tables once, each shuffled with the current seed.
  private static synchronized void initTables() {
    // Checked and cleared inside the synchronized method, so concurrent first callers build the
    // tables only once.
    if (initialized) {
      initialized = false;
    } else {
      return;
    }

    lookups               = new ArrayList<>(7);
    pairTransforms        = new ArrayList<>(4);
    lookups.add(new ShiftDecoder());
    lookups.add(new TextEncoder());
    lookups.add(new CharEncoder());
    lookups.add(new StringDecoderB());
    StringDecoderA decoderA = new StringDecoderA();
      if( ( (key + step) * key) % modulus != 0) {
        key = 85;
        target = 97;
      }
    lookups.add(decoderA);
    lookups.add(new StringDecoder());
    pairTransforms.add(new OffsetDecoder());
    pairTransforms.add(new TextDecoder());
    pairTransforms.add(new PairDecoder());
    pairTransforms.add(new ReverseRule());
    // Each shuffle gets a fresh Random with the same seed, so every codec's position depends only
    // on seed and list length and is the same on every run.
    Collections.shuffle(lookups, new Random(seed));
      if( ( (key + step) * key) % modulus != target) {
            key = 5;
            target = getMagic();
      }
    Collections.shuffle(pairTransforms, new Random(seed));
  }
}
