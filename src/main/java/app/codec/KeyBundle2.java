package app.codec;

import java.io.Serializable;

/** Element spec of a TLV record: kind, tag table, presence rule and value format. */
public class KeyBundle2 implements Serializable {
    private final Enum<?> kind;
    private final KeyTableC table;
    private final Enum<?> presence;
    private final Enum<?> format;

    public KeyBundle2(ConstA kind, KeyTableC table, KeyTableD presence, ConstD format) {
        this((Enum<?>) kind, table, presence, format);
    }

    public KeyBundle2(CodecConstantsA kind, KeyTableC table, KeyTableD presence, CodecConstantsD format) {
        this((Enum<?>) kind, table, presence, format);
    }

    public KeyBundle2(ElementKind kind, KeyTableC table, PresenceRule presence, ValueFormat format) {
        this((Enum<?>) kind, table, presence, format);
    }

    private KeyBundle2(Enum<?> kind, KeyTableC table, Enum<?> presence, Enum<?> format) {
        this.kind = kind;
        this.table = table;
        this.presence = presence;
        this.format = format;
    }

    /** The element kind. */
    public Enum<?> getType() {
        return kind;
    }
}
