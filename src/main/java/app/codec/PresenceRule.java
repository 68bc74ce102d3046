package app.codec;

/** Whether an element must, may or can conditionally be present. */
public enum PresenceRule {
    CONDITIONAL,
    MANDATORY,
    OPTIONAL;
}
