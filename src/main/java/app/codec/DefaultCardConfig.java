package app.codec;

/** A card key configuration built from a key template. */
public class DefaultCardConfig {
}
