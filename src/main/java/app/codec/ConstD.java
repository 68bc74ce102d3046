package app.codec;

/** Value format slot of a {@link KeyBundle2} element spec. */
public enum ConstD {
    BASIC_PROFILE,
    CODE,
    CONST_D,
    CONST_D_ALT,
    DEFAULT,
    FIELD_1,
    FIELD_2,
    FIXED_BLOCK,
    FIXED_PROFILE,
    ITEM_4,
    ITEM_7,
    ITEM_8,
    LENGTH,
    OFFSET,
    SUFFIX,
    fillBytes,
    fillValue;
}
