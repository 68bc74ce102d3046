package app.codec;

/** Fallback information a card's application data may carry ({@link TlvContainer#getFallbackInfo()}). */
public interface FallbackInfo {
}
