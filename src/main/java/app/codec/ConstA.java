package app.codec;

/** Element kind slot of a {@link KeyBundle2} element spec. */
public enum ConstA {
    ALGORITHM,
    CONST_A,
    DEFAULT,
    DEFAULT_TAG,
    FIELD_1,
    FIELD_2,
    FIXED_BLOCK,
    ITEM_1,
    ITEM_6,
    PREFIX,
    TEMPLATE_DEFAULT,
    zeroBlock;
}
