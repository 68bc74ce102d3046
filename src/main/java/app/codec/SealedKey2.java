/*
 * Builds one card profile when the class loads and hands it to the base blob for each instance
 * made from raw bytes. Before that, a static block passes the two public strings through
 * Transliterator.
 */
package app.codec;

/**
 * Blob whose card profile carries a two-byte tag.
 */
public class SealedKey2 extends BaseBlob {
  
  /**
   * These are public and not final, so other code may reassign them; the profile built below does
   * not read them.
   */
  public static String keyAlias = "";
  public static String keyLabel = "";
  
  static {
    keyLabel = Transliterator.translate(keyLabel, (char) 1, (char) 1);
    keyAlias = Transliterator.translateInterned(keyAlias, (char) 228, 'K', (char) 2);
  }
  
  /**
   * Must stay above the profile block, since static initialisers run in textual order and setTag
   * would otherwise get null.
   */
  public static final byte[] keySalt = new byte[] { (byte) 0x9f, (byte) 0x2a };

  public static final Aid keyCipher;
  public static final KeyTableB keyMode;
  public static final KeyTableD keyPadding;
  public static final CardProfile keyParams;
  static {
    keyCipher = Aid.DEFAULT;
    keyMode = KeyTableB.DEFAULT;
    keyPadding = KeyTableD.SECONDARY;

    TemplateBuilder builder = new TemplateBuilder();
    builder.setPrimaryText(Transliterator.translate("", (char) 143, (char) 1));
    builder.setSecondaryText(Transliterator.translateInterned("", (char) 31, (char) 158, (char) 1));
    builder.setAid(keyCipher);
    builder.setKeyTableB(keyMode);
    builder.setTag(keySalt);
    builder.setKeyTableD(keyPadding);
    keyParams = builder.build();
  }

  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   */
  public SealedKey2(byte[] bytes) {
    super(bytes, keyParams);
  }

}
