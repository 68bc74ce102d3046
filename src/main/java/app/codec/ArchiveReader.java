package app.codec;

/**
 * Message made of a header block and a footer block.
 */
public class ArchiveReader extends SecureMessage implements KeyHolder3 {
  
  public static final BytePair2 DEFAULT_LIMIT = new BytePair2((byte) -111, (byte) 4);
  
  private static final KeyBundle2 readerParams;
  
  static {
    readerParams = new KeyBundle2(CodecConstantsA.DEFAULT, KeyTableC.SECONDARY, KeyTableD.PRIMARY,
        CodecConstantsD.DEFAULT);
  }

  /**
   * Creates a message.
   * 
   * @param maximumLength Length limit passed on to the base message
   * @param bytes Initialisation bytes
   */
  public ArchiveReader(BytePair2 maximumLength, byte[] bytes) {
    super(maximumLength, bytes, readerParams);
  }
  
  @Override
  public HeaderBlock getFirstKeyData() {
    HeaderBlock sessionKey = buildHeader();
    return sessionKey;
  }

  @Override
  public FooterBlock getSecondKeyData() {
    FooterBlock publicKey = buildFooter();
    return publicKey;
  }
  
  /**
   * Builds the header block from the wrapped header field.
   * 
   * @return Header block
   */
  public FlagSet buildHeader() {
    return new FlagSet(wrap(FlagSet.FIELD_ID));
  }
  
  /**
   * Builds the footer block from the wrapped footer field.
   * 
   * @return Footer block
   */
  public KeyBlock2 buildFooter() {
    return new KeyBlock2(wrap(KeyBlock2.FIELD_ID));
  }

}
