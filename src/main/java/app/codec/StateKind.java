package app.codec;

/**
 * Why the SDK is in no state to serve a step.
 */
public enum StateKind {
    NOT_ACTIVATED
}
