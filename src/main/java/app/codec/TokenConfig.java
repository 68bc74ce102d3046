package app.codec;

public class TokenConfig extends SecureBlob {

  public static final Aid primaryKeySpec = Aid.DEFAULT;
  public static final CardProfile codecSpec;

  static {
    final TemplateBuilder builder = new TemplateBuilder();

    builder.setPrefix(TextDecoder.decode("", 'H', '\u0001'));
    builder.setLabel(TextDecoder.decode("", '\u00e3', '\u0002'));
    builder.setKeySpec(primaryKeySpec);
    builder.setCipherSpec(MAC_ALGORITHM);
    builder.setMacSpec(KEY_ALGORITHM);
    builder.setTag(HEADER_BYTES);
    builder.setRounds(6);
    codecSpec = builder.build();
  }

  public TokenConfig(final byte[] data) {
    super(data, codecSpec);
  }
}
