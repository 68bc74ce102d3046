package app.codec;

/**
 * Owner of the requests whose answers {@link ReflectiveCallback} takes: its answers are logged
 * under this owner's tag.
 */
public class ResponseListener3 {
    private static final String TAG = "";

    /** The tag the answers are logged under. */
    public static String reset() {
        return TAG;
    }
}
