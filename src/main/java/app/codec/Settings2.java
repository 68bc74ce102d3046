package app.codec;

/**
 * Settings a payment session is opened with, handed over by the caller of the session factory.
 */
public class Settings2 {
}
