package app.codec;

/**
 * Marker argument of {@link CardResponseHandler}'s public constructor: no instance exists, callers pass null.
 */
public final class Context2 {
    private Context2() {
    }
}
