package app.codec;

public class ChunkKey extends BitBlock {

    public static String prefix = "";

    public static String suffix = "";

    static {
        prefix = Transliterator.translate(prefix, '\u0014', '\u0002');
        suffix = Transliterator.translate(suffix, '#', '\u0004');
    }

    public static final byte[] chunkMaterial = new byte[] {
            (byte) 0x9F, 0x0D
    };

    public static final AccessRule chunkAlgorithm = AccessRule.RULE_B;

    public static final KeyTableB chunkMode = KeyTableB.TABLE_B_DEFAULT;

    public static final KeyTableD chunkPadding = KeyTableD.TABLE_D_1;

    public static final int CHUNK_SIZE = 5;

    public static final CardProfile chunkConfig;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(Transliterator.translateInterned("", 'b', 'J', '\u0001'));
        builder.setSuffix(Transliterator.translateInterned("", '\u0093', '\u00b8', '\u0003'));
        builder.setAccessRule(chunkAlgorithm);
        builder.setCount(CHUNK_SIZE);
        builder.setTableB(chunkMode);
        builder.setBytes(chunkMaterial);
        builder.setTableD(chunkPadding);
        chunkConfig = builder.build();
    }

    public ChunkKey(byte[] content) {
        super(content, chunkConfig);
    }

}
