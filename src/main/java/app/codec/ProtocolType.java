package app.codec;

/**
 * Kind of a card profile, and of the payment session and command handlers that serve it.
 */
public enum ProtocolType {
    DEFAULT,
    DEFAULT_TYPE,
    DEFAULT_SESSION,
    STANDARD,
    SECURE,
    SESSION,
    GET_DATA,
    KEY,
    RECORD_FACTORY,
    PIN_AUTH,
    PIN_VERIFY,
    PIN,
    PIN_CVM_RULE,
    CARD_VERIFICATION,
    CARD_STATE,
    CARD_KEY,
    CVM_SESSION,
    CVM_LIST,
    SECURE_CHANNEL,
    COMMAND_APDU,
    SCRIPT,
    READER,
    WRITER,
    PARSER,
    MESSAGE,
    LOADER,
    RECORD,
    TERMINAL,
    STREAM;

    public String getName() {
        return name();
    }

    public String getType() {
        return name();
    }

    public Integer getTypeCode() {
        return ordinal();
    }

    /**
     * @param label name of a kind, as stored with a card profile
     * @return the kind, or null for an unknown label
     */
    public static ProtocolType fromLabel(String label) {
        for (ProtocolType type : values()) {
            if (type.getName().equals(label)) {
                return type;
            }
        }
        return null;
    }

    public static ProtocolType fromName(String name) {
        return valueOf(name);
    }
}
