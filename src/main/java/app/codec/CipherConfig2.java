package app.codec;

public class CipherConfig2 extends BitBlock {

  public static String label = "";
  public static String prefix = "";

  static {
    label = TextDecoder.decodeMixed(label, '\u00de', '\u00ed', '\u0001');
    prefix = TextDecoder.decodeMixed(prefix, '\u00a5', '\u009e', '\u0003');
  }
  public final static int keyWords = 4;

  public final static byte[] tag = new byte[] {-97, 55};
  public static final Aid keySpec = Aid.ALTERNATE;

  public static final KeyTableB cipherSpec = KeyTableB.DEFAULT;

  public static final KeyTableC macSpec = KeyTableC.DEFAULT;

  public static final KeyTableD hashSpec = KeyTableD.ALTERNATE;
  public final static int mode = 000000000000000000000000000000000000000000000000000000001;
  public static final CardProfile codec;

  public final static int blockSize = 4;
  static {
    final TemplateBuilder builder = new TemplateBuilder();

    builder.setPrefix(TextDecoder.decode("", '6', '\u0004'));
    builder.setLabel(TextDecoder.decodeMixed("", 'J', '\u0004', '\0'));
    builder.setKeySpec(keySpec);
    builder.setCipherSpec(cipherSpec);
    builder.setMacSpec(macSpec);
    builder.setTag(tag);
    builder.setKeyWords(keyWords);
    builder.setHashSpec(hashSpec);
    codec = builder.build();
  }

  public CipherConfig2(final byte[] data) {
    super(data, codec);
  }

}
