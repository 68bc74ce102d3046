package app.codec;

/** Columns of the first table that the cache migration re-seals. */
public class PrimaryColumns {
    public static final String[] COLUMNS = {
            Transliterator.translate("", '\u0011', '\u0001'),
            Transliterator.translate("", '\u0012', '\u0001')
    };
}
