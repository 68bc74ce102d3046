package app.codec;

public class BinaryFileTemplate extends KeyDataOne {
    public static final byte[] defaultAccess = new byte[]{(byte)-126};
    public static final CardProfile layout;

    public BinaryFileTemplate(byte[] data) {
        super(data, layout);
    }

    public boolean canRead() {
        return this.isBitSet(0, 5);
    }

    public boolean canWrite() {
        return this.isBitSet(0, 6);
    }

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.addPrefix(Transliterator.translate("", '\\', '\u0001'));
        builder.addSuffix(Transliterator.translate("", 'ö', '\u0001'));
        builder.addFirstField(defaultAid);
        builder.addSecondField(defaultKeyB);
        builder.addFourthField(defaultKeyC);
        builder.addThirdField(defaultAccess);
        builder.addFifthField(defaultKeyD);
        builder.addSixthField(defaultKeyE);
        builder.addSeventhField(defaultKeyG);
        builder.addEighthField(defaultKeyF);
        layout = builder.build();
    }
}
