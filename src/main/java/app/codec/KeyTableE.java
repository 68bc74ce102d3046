package app.codec;

/** Attribute value of a data element template, set through {@link TemplateBuilder}. */
public enum KeyTableE {
    BER_TAG,
    COMPOSITE,
    DEFAULT,
    DEFAULT_1,
    ENTRY_BLOB,
    FIELD_1,
    KIND,
    LENGTH_VALUE,
    MAC,
    PROFILE,
    SIMPLE_TAG,
    SINGLE_BYTE,
    TABLE_E,
    TABLE_E_1,
    TABLE_E_2,
    TABLE_E_3,
    WIDE,
    emptyRefA;
}
