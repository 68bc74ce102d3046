package app.codec;

import android.os.Bundle;

import com.syradex.mobile.seitc.api.NotificationManager;

/**
 * The SDK's notification manager. A push message from the server opens a remote-management
 * session ({@link FlowStepRunner}); the app answers the session's PIN requests through
 * {@link #changePin} and {@link #resetPin}, which run the pending command ({@link Worker});
 * {@link TaskRunnable} closes the session. Steps run on the locator's executor and report to
 * the listener.
 */
public class FlowContext implements NotificationManager {
    public final StepListener listener;
    private final ServiceLocator2 locator;
    private SessionState state;

    public FlowContext(ServiceLocator2 locator) {
        this.locator = locator;
        this.listener = locator.getCertificateStore();
    }

    @Override
    public void process(final Bundle bundle) {
        locator.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                new FlowStepRunner(FlowContext.this, bundle).execute();
            }
        });
    }

    /** Hands the new PIN and the one it replaces to the open session and runs its command. */
    @Override
    public void changePin(char[] currentPin, char[] newPin) {
        SessionState session = openSession();
        session.setPinBuffer(newPin);
        session.setPukBuffer(currentPin);
        runCommand(session);
    }

    /** Hands the new PIN to the open session and runs its command. */
    @Override
    public void resetPin(char[] newPin) {
        SessionState session = openSession();
        session.setPinBuffer(newPin);
        runCommand(session);
    }

    /** The open session, or null when none is open. */
    public synchronized SessionState nextState() {
        return state;
    }

    public synchronized void setState(SessionState state) {
        this.state = state;
    }

    /** Reports a failed step, with the server command it failed on if known. */
    public void onError(Exception error, SecretBuffer2 command) {
        try {
            listener.onError(error, command);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private SessionState openSession() {
        SessionState session = nextState();
        if (session == null) {
            throw new IllegalStateException("no remote-management session is open");
        }
        return session;
    }

    private void runCommand(SessionState session) {
        SecretBuffer2 command = session.getState();
        final TaskRunner runner = command == null ? null : runnerFor(command.getKeyType());
        if (runner != null) {
            locator.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    new Worker(FlowContext.this, runner).execute();
                }
            });
        }
    }

    /** The locator's command that serves the server commands of {@code kind}, or null. */
    TaskRunner runnerFor(KeyKind kind) {
        TaskRunner[] runners = {locator.getTransportPool(), locator.getKeyRunner(), locator.getCounterStore(),
                locator.getCommandBuilder(), locator.getStatusCodes(), locator.getSignatureVerifier(),
                locator.getAuthenticator(), locator.getCryptoProvider(), locator.getSecureElement(),
                locator.getLoggerFactory(), locator.getSessionQueue()};
        for (TaskRunner runner : runners) {
            if (runner != null && runner.getKeyFilter().name().equals(kind.name())) {
                return runner;
            }
        }
        return null;
    }
}
