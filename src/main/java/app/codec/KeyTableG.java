package app.codec;

/** Attribute value of a data element template, set through {@link TemplateBuilder}. */
public enum KeyTableG {
    ALT,
    CUSTOM,
    DEFAULT,
    DEFAULT_1,
    FIELD_1,
    INSTANCE,
    LABEL_KEY,
    PROFILE,
    TABLE_G,
    TABLE_G_1,
    TABLE_G_2,
    TEMPLATE,
    emptyRefC;
}
