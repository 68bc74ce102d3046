package app.codec;

/**
 * Blob whose card profile is built once when the class loads.
 */
public class SealedPayload2 extends BaseBlob {
  
  public static String headerText = "";
  public static String footerText = "";
  
  static {
    headerText = Transliterator.translate(headerText, (char) 216, (char) 0);
    footerText = Transliterator.translate(footerText, (char) 138, (char) 3);
  }

  public static final int FORMAT_VERSION = 1;

  public static final Aid primaryCipher;
  public static final KeyTableB secondaryCipher;
  public static final KeyTableC tagCipher;
  public static final KeyTableD keyCipher;
  public static final CardProfile sealedParams;
  static {
    primaryCipher = Aid.DEFAULT;
    secondaryCipher = KeyTableB.DEFAULT;
    tagCipher = KeyTableC.PRIMARY;
    keyCipher = KeyTableD.PRIMARY;

    TemplateBuilder builder = new TemplateBuilder();
    builder.setPrimaryText(Transliterator.translate("", (char) 13, (char) 4));
    builder.setSecondaryText(Transliterator.translate("", (char) 41, (char) 2));
    builder.setAid(primaryCipher);
    builder.setKeyTableB(KeyTableB.DEFAULT);
    builder.setVersion(FORMAT_VERSION);
    builder.setKeyTableC(tagCipher);
    builder.setKeyTableD(keyCipher);
    sealedParams = builder.build();
  }

  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   */
  public SealedPayload2(final byte[] bytes) {
    super(bytes, sealedParams);
  }
  
  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   * @param autoFill Flag passed on to the base blob
   */
  public SealedPayload2(final byte[] bytes, final boolean autoFill) {
    super(bytes, autoFill, sealedParams);
  }

}
