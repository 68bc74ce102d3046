package app.codec;

/**
 * The one database of the SDK, opened with the context of {@link ServiceConfig}.
 */
public class TransactionManager extends DatabaseHelper {
    public TransactionManager() {
        super(ServiceConfig.getInstance().getContext(), TransactionManager.class.getSimpleName());
    }
}
