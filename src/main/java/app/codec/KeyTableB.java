package app.codec;

/** Attribute value of a data element template, set through {@link TemplateBuilder}. */
public enum KeyTableB {
    ALTERNATE,
    CLASS_VALUE,
    COMMON,
    CONTROL_INFO,
    DEFAULT,
    DEFAULT_1,
    DEFAULT_REF,
    FIELD_1,
    INSTANCE,
    MODE,
    PAYMENT_CONFIG,
    TABLE_B,
    TABLE_B_DEFAULT,
    URL_SAFE,
    emptyMarker;
}
