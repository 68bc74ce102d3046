package app.codec;

/**
 * Blob whose card profile is built once when the class loads.
 */
public class WrappedBlob extends BaseBlob {
  
  public static String wrapAlias = "";
  public static String wrapLabel = "";
  
  static {
    wrapLabel = Transliterator.translateInterned(wrapLabel, (char) 104, (char) 46, (char) 3);
    wrapAlias = Transliterator.translateInterned(wrapAlias, (char) 210, (char) 2, (char) 2);
  }
  
  public static final Aid wrapCipher;
  public static final KeyTableB wrapMode;
  public static final KeyTableC wrapPadding;
  public static final KeyTableD wrapParams;
  public static final CardProfile wrapSpec;
  static {
    wrapCipher = Aid.DEFAULT;
    wrapMode = KeyTableB.DEFAULT;
    wrapPadding = KeyTableC.PRIMARY;
    wrapParams = KeyTableD.PRIMARY;

    TemplateBuilder builder = new TemplateBuilder();
    builder.setPrimaryText(Transliterator.translateInterned("", (char) 71, (char) 201, (char) 1));
    builder.setSecondaryText(Transliterator.translate("", (char) 198, (char) 2));
    builder.setAid(wrapCipher);
    builder.setKeyTableB(wrapMode);
    builder.setKeyTableC(wrapPadding);
    builder.setKeyTableD(wrapParams);
    wrapSpec = builder.build();
  }

  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   */
  public WrappedBlob(byte[] bytes) {
    super(bytes, wrapSpec);
  }
  
  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   * @param autoFill Flag passed on to the base blob
   */
  public WrappedBlob(byte[] bytes, boolean autoFill) {
    super(bytes, autoFill, wrapSpec);
  }

}
