package app.codec;

public class KeyConfig3 extends BitBlock {

  public static String label = "";
  public static String prefix = "";

  static {
    label = TextDecoder.decode(label, '\u00ce', '\0');
    prefix = TextDecoder.decode(prefix, '7', '\u0004');
  }
  public final static int rounds = 3;

  public final static byte[] tag = new byte[] {-97, 33};
  public static final Aid keySpec = Aid.DEFAULT;

  public static final KeyTableB cipherSpec = KeyTableB.DEFAULT;

  public static final KeyTableC macSpec = KeyTableC.DEFAULT;

  public static final KeyTableD hashSpec = KeyTableD.DEFAULT;
  public static final CardProfile codec;

  static {
    final TemplateBuilder builder = new TemplateBuilder();

    builder.setPrefix(TextDecoder.decode("", '\u00fd', '\u0001'));
    builder.setLabel(TextDecoder.decode("", 'z', '\u0002'));
    builder.setKeySpec(keySpec);
    builder.setCipherSpec(cipherSpec);
    builder.setMacSpec(macSpec);
    builder.setTag(tag);
    builder.setRounds(rounds);
    codec = builder.build();
  }

  public KeyConfig3(final byte[] data) {
    super(data, codec);
  }

}
