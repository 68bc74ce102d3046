package app.codec;

/**
 * Marker type of the services the locator hands out under this role.
 */
public interface GuardedService {
}
