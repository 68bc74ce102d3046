package app.codec;

/** Access rule attribute of a data element template. */
public enum AccessRule {
    RULE_A,
    RULE_B,
    RULE_C;
}
