package app.codec;

/**
 * State a PIN record is left in by the last PIN change or verification.
 */
public enum StateFlag {
    STATE_A,
    STATE_B,
    STATE_C,
    STATE_D
}
