package app.codec;

public class ProfileInfo extends BitBlock {
    public static final int VERSION = 2;
    public static String PROVIDER_NAME = Transliterator.translateInterned("", 'k', '§', '\u0001');
    public static String PROVIDER_TAG = Transliterator.translate("", '©', '\u0005');
    public static final byte[] defaultData = new byte[] { -64 };
    public static final Aid cipherParams;
    public static final KeyTableB keyParams;
    public static final KeyTableC headerParams;
    public static final ApplicationId2 statusParams;
    public static final KeyTableF limitParams;
    public static final KeyTableG mode;

    static {
        cipherParams = Aid.DEFAULT;
        keyParams = KeyTableB.DEFAULT;
        headerParams = KeyTableC.DEFAULT;
        statusParams = ApplicationId2.DEFAULT;
        limitParams = KeyTableF.DEFAULT;
        mode = KeyTableG.DEFAULT;
    }

    public static final CardProfile INFO;

    public ProfileInfo(final byte[] value) {
        super(value, ProfileInfo.INFO);
    }

    public boolean isEnabled() {
        return (this.getBytes2()[0] & 0x80) != 0x0;
    }

    public boolean isDefault() {
        return (this.getBytes2()[0] & 0x2) != 0x0;
    }

    public boolean isLocked() {
        return (this.getBytes2()[1] & 0x8) != 0x0;
    }

    static {
        final TemplateBuilder b = new TemplateBuilder();
        b.setName(Transliterator.translate("", 'á', '\u0005'));
        b.setLabel(Transliterator.translateInterned("", '¼', '¿', '\0'));
        b.setCipherParams(ProfileInfo.cipherParams);
        b.setKeyParams(ProfileInfo.keyParams);
        b.setHeaderParams(ProfileInfo.headerParams);
        b.setVersion(2);
        b.setDefaultData(ProfileInfo.defaultData);
        b.setStatusParams(ProfileInfo.statusParams);
        b.setMode(ProfileInfo.mode);
        b.setLimitParams(ProfileInfo.limitParams);
        INFO = b.build();

    }

}
