package app.codec;

/** Columns of the second table that the cache migration re-seals. */
public class SecondaryColumns {
    public static final String[] COLUMNS = {
            Transliterator.translate("", '\u0013', '\u0001'),
            Transliterator.translate("", '\u0014', '\u0001')
    };
}
