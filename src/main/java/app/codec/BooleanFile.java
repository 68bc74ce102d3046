/*
 * Wraps a one-byte record whose flag lives at byte 0, bit 0, read by isEnabled and written by
 * setEnabled. Two static blocks run at class load: the first overwrites the public name and tag
 * strings with decoded values, and the second assembles the shared FILE_LAYOUT from the key tables
 * declared above it. Every instance is built against that layout.
 */
package app.codec;

public class BooleanFile extends BitBlock {
    public static String DEFAULT_NAME = "";
    public static String DEFAULT_TAG = "";

    static {
        DEFAULT_NAME = StringDecoder.decode(DEFAULT_NAME, 'N', 'U', '\2');
        DEFAULT_TAG = StringDecoder.decode(DEFAULT_TAG, '"', '\3', '\2');
    }

    public boolean isEnabled() {
        return this.isBitSet(0, 0);
    }

    @Override
    public void onChanged() {

    }

    public void setEnabled(boolean flag) {
        this.setBitInByte(0, 0, flag);
    }

    public static final int RECORD_SIZE = 1;
    public static final KeyTableB FILE_ACCESS_TABLE = KeyTableB.DEFAULT;
    public static final KeyTableC FILE_ID_TABLE = KeyTableC.DEFAULT;
    public static final KeyTableD FILE_LINK_TABLE = KeyTableD.DEFAULT;

    public static final Aid ACCESS_TABLE = Aid.DEFAULT;
    public static final KeyTableE FILE_LENGTH_TABLE = KeyTableE.DEFAULT;
    public static final KeyTableF FILE_TAG_TABLE = KeyTableF.DEFAULT;
    public static final CardProfile FILE_LAYOUT;

    static {
        TemplateBuilder templateBuilder = new TemplateBuilder();
        templateBuilder.addNameField(StringDecoder.unscramble("", 'ä', '\1'));
        templateBuilder.addTagField(StringDecoder.unscramble("", '@', '\1'));
        templateBuilder.addAccessTable(ACCESS_TABLE);
        templateBuilder.addFileAccessTable(FILE_ACCESS_TABLE);
        templateBuilder.addFileIdTable(FILE_ID_TABLE);
        templateBuilder.addFileLinkTable(FILE_LINK_TABLE);
        templateBuilder.addFileLengthTable(FILE_LENGTH_TABLE);
        templateBuilder.addKeyTable(KeyTableG.DEFAULT);
        templateBuilder.addFileTagTable(FILE_TAG_TABLE);
        FILE_LAYOUT = templateBuilder.build();
    }

    public BooleanFile(byte[] bytes) {
        super(bytes, FILE_LAYOUT);
    }

    public BooleanFile() {
        // A single zero byte, matching RECORD_SIZE, so a new instance starts with every bit, the
        // flag bit included, at zero.
        super(new byte[1], FILE_LAYOUT);
    }


}
