package app.codec;

/** Attribute value of a data element template, set through {@link TemplateBuilder}. */
public enum Aid {
    AID_VALUE,
    ALTERNATE,
    CONTROL_INFO,
    DEFAULT,
    DEFAULT_1,
    DEFAULT_2,
    DEFAULT_3,
    DEFAULT_AID,
    FIELD_1,
    ID,
    INSTANCE,
    KEY,
    NAME,
    PAYMENT_CONFIG,
    PROFILE,
    RECORD_LIST,
    ROOT,
    SIMPLE_TAG,
    SPEC,
    STANDARD,
    defaultAid;
}
