/*
 * Builds one card profile at class load, with TOKEN_SIZE as its version and tokenSalt as its tag,
 * and passes it to the base blob for each instance.
 */
package app.codec;

/**
 * Blob whose card profile carries a two-byte tag.
 */
public class SealedToken extends BaseBlob {
  
  public static String tokenAlias = "";
  public static String tokenLabel = "";
  
  static {
    tokenLabel = Transliterator.translateInterned(tokenLabel, (char) 186, (char) 146, (char) 2);
    tokenAlias = Transliterator.translate(tokenAlias, (char) 183, (char) 1);
  }
  
  /**
   * The shown code uses this only as the profile's version number, not as a length.
   */
  public static final int TOKEN_SIZE = 3;
  /**
   * Must stay above the profile block, since static initialisers run in textual order and setTag
   * would otherwise get null.
   */
  public static final byte[] tokenSalt = new byte[] { (byte) 0x9f, (byte) 0x67 };
  
  public static final Aid tokenCipher;
  public static final KeyTableB tokenMode;
  public static final KeyTableD tokenPadding;
  public static final CardProfile tokenParams;
  static {
    tokenCipher = Aid.DEFAULT;
    tokenMode = KeyTableB.DEFAULT;
    tokenPadding = KeyTableD.SECONDARY;
    
    TemplateBuilder builder = new TemplateBuilder();
    builder.setPrimaryText(Transliterator.translate("", (char) 93, (char) 4));
    builder.setSecondaryText(Transliterator.translateInterned("", (char) 147, (char) 1, (char) 1));
    builder.setAid(tokenCipher);
    builder.setVersion(TOKEN_SIZE);
    builder.setKeyTableB(tokenMode);
    builder.setTag(tokenSalt);
    builder.setKeyTableD(tokenPadding);
    tokenParams = builder.build();
  }

  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   */
  public SealedToken(byte[] bytes) {
    super(bytes, tokenParams);
  }

}
