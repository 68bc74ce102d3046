package app.codec;

/** Attribute value of a data element template; also the tag slot of an element spec and a stored response kind. */
public enum KeyTableC {
    APDU,
    BLOCK,
    COMMON,
    DEFAULT,
    DEFAULT_1,
    DEFAULT_PARAM,
    ENTRY_BLOB,
    EXTENDED,
    FIELD_1,
    FIELD_2,
    FIXED_BLOCK,
    FORMAT,
    INSTANCE,
    ITEM_2,
    ITEM_5,
    ITEM_9,
    MAC,
    MODE,
    MODE_DEFAULT,
    NUMBER_VALUE,
    NUMERIC,
    PRIMARY,
    PROTECTED,
    SECONDARY,
    SESSION,
    STANDARD,
    TABLE_C,
    TABLE_C_ALT,
    TABLE_C_DEFAULT,
    TEMPLATE_DEFAULT,
    TYPE,
    emptyKeyBytes;

    /** Returns the constant stored under {@code name}. */
    public static KeyTableC fromName(String name) {
        return valueOf(name);
    }
}
