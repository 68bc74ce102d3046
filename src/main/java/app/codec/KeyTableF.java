package app.codec;

/** Attribute value of a data element template, set through {@link TemplateBuilder}. */
public enum KeyTableF {
    ACCESS,
    DEFAULT,
    DEFAULT_1,
    FIELD_1,
    INSTANCE,
    KEY_ACCESS,
    PAD,
    PROFILE,
    RECORD_LIST,
    SIMPLE_TAG,
    TABLE_F,
    TABLE_F_1,
    TABLE_F_2,
    TABLE_F_3,
    VALUE_VALUE,
    emptyRefB;
}
