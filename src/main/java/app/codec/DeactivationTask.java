package app.codec;

/**
 * Closes the payment session once the terminal has gone, on the session's executor.
 */
public class DeactivationTask implements Runnable {
    private final ContactlessSession session;

    public DeactivationTask(ContactlessSession session, int reason) {
        this.session = session;
    }

    @Override
    public void run() {
        ContactlessSession.getCallback(session).close();
    }
}
