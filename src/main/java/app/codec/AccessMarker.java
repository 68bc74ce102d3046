package app.codec;

/**
 * Marker type of the constructors that take an unused extra argument; no instance is made.
 */
public final class AccessMarker {

    private AccessMarker() {
    }
}
