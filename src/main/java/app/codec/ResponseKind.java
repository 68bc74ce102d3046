package app.codec;

/**
 * Kind of contactless transaction a reader asks for in its capabilities: a full
 * cryptogram transaction online (KIND_A) or offline (KIND_B), or a magnetic-stripe one (KIND_C)
 * answered without a cryptogram template.
 */
public enum ResponseKind {
    KIND_A(true, true, true),
    KIND_B(true, true, false),
    KIND_C(false, false, false);

    private final boolean isFinal;
    private final boolean body;
    private final boolean header;

    ResponseKind(boolean isFinal, boolean body, boolean header) {
        this.isFinal = isFinal;
        this.body = body;
        this.header = header;
    }

    /** Whether the transaction ends with a cryptogram. */
    public boolean isFinal() {
        return isFinal;
    }

    /** Whether the answer is a template of tagged data objects. */
    public boolean hasBody() {
        return body;
    }

    /** Whether the answer carries the card transaction qualifiers. */
    public boolean hasHeader() {
        return header;
    }
}
