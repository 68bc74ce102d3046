package app.codec;

/**
 * Blob whose card profile is built once when the class loads.
 */
public class TaggedBlob extends BaseBlob {
  
  public static String tagLabel = "";
  public static String tagAlias = "";
  
  static {
    tagLabel = Transliterator.translate(tagLabel, (char) 153, (char) 5);
    tagAlias = Transliterator.translateInterned(tagAlias, (char) 136, (char) 230, (char) 1);
  }
  
  public static final int TAG_LIMIT = 3;
  
  public static final Aid tagCipher;
  public static final KeyTableB tagMode;
  public static final KeyTableC tagPadding;
  public static final KeyTableD tagParams;
  public static final CardProfile tagSpec;
  static {
    tagCipher = Aid.DEFAULT;
    tagMode = KeyTableB.DEFAULT;
    tagPadding = KeyTableC.PRIMARY;
    tagParams = KeyTableD.PRIMARY;

    TemplateBuilder builder = new TemplateBuilder();
    builder.setPrimaryText(Transliterator.translate("", (char) 63, (char) 2));
    builder.setSecondaryText(Transliterator.translate("", (char) 163, (char) 2));
    builder.setAid(tagCipher);
    builder.setKeyTableB(KeyTableB.DEFAULT);
    builder.setVersion(TAG_LIMIT);
    builder.setKeyTableC(tagPadding);
    builder.setKeyTableD(tagParams);
    tagSpec = builder.build();
  }

  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   */
  public TaggedBlob(byte[] bytes) {
    super(bytes, tagSpec);
  }
  
  /**
   * Creates a blob from raw data bytes.
   * 
   * @param bytes Raw blob bytes
   * @param autoFill Flag passed on to the base blob
   */
  public TaggedBlob(byte[] bytes, boolean autoFill) {
    super(bytes, autoFill, tagSpec);
  }

}
