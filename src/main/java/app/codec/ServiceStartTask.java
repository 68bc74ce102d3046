package app.codec;

/**
 * Resets the payment listener when the payment service ends, on the session's executor, so that
 * the next start begins afresh.
 */
public class ServiceStartTask implements Runnable {
    private final ContactlessSession session;

    /** The second argument is unused (the session passes null). */
    public ServiceStartTask(ContactlessSession session, Object unused) {
        this.session = session;
    }

    @Override
    public void run() {
        ContactlessSession.getCallback(session).reset();
    }
}
