package app.codec;

/**
 * Kinds of card profile records.
 */
public final class RecordTypes {
    /** Kind of the records a READ RECORD answers with: record templates are constructed. */
    public static final ElementKind EXPECTED_TYPE = ElementKind.CONSTRUCTED;

    private RecordTypes() {
    }
}
