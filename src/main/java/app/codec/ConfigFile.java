package app.codec;

public class ConfigFile extends BitBlock {

    public static String title = "";
    public static String name = "";
    public static final byte[] magic = new byte[]{(byte)0x9f, (byte)0x0e};
    public static final int ENTRY_COUNT = 5;
    public static final Aid appId = Aid.DEFAULT;
    public static final KeyTableB tagTable = KeyTableB.DEFAULT;
    public static final KeyTableD aliasTable = KeyTableD.CONFIG;
    public static final CardProfile template;

    static {
        name = Transliterator.translate(name,'ÿ', '\u0004');
        title = Transliterator.translateInterned(title,
                'é', '\u0090', '\u0001');
    }

    static {
        TemplateBuilder var = new TemplateBuilder();
        var.setName(Transliterator.translate("", 'B', '\u0001'));
        var.setDescription(Transliterator.translate("", '4', '\u0004'));
        var.setAid(appId);
        var.setSize(ENTRY_COUNT);
        var.setTagTable(tagTable);
        var.setTag(magic);
        var.setAliasTable(aliasTable);
        template = var.build();
    }

    public ConfigFile(byte[] data) {
        super(data, template);
    }


}
