package app.codec;

/**
 * Progress of a payment session through the terminal's commands.
 */
public enum SessionStatus {
    INITIAL(false),
    STATE_IDLE(false),
    STATE_READY(false),
    ACTIVE(true),
    DEFAULT(true),
    ERROR(true),
    FINISHED(true),
    /** Set after a cardholder verification whose cryptogram information data is of the universal class. */
    ENABLED(true),
    /** Set after a cardholder verification whose cryptogram information data is of the context class. */
    DISABLED(true);

    private final boolean active;

    SessionStatus(boolean active) {
        this.active = active;
    }

    /**
     * @return whether the session has reached an outcome the payment listener is told about
     */
    public boolean isActive() {
        return active;
    }
}
