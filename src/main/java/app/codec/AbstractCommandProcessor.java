package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Base of the remote-management commands: each serves one {@link Command} of the server on the
 * card store and answers with the record sent back. A command runs between {@link #onStart()}
 * and {@link #onFinish()}, which open and release the database session on the running thread.
 */
public abstract class AbstractCommandProcessor<R extends AbstractRecord, T extends SecretBuffer2>
        implements TaskRunner<R, T> {
    public static final String EMPTY = "";

    protected final ServiceLocator2 channelConfig;
    protected final GuardedService cardInfo;
    private final Command command;

    public AbstractCommandProcessor(ServiceLocator2 locator, Command command) {
        this.channelConfig = locator;
        this.cardInfo = locator.getGuardedService();
        this.command = command;
    }

    @Override
    public void onStart() {
        channelConfig.getTimer().commitSession();
    }

    @Override
    public void onFinish() {
        channelConfig.getTimer().releaseSession();
    }

    @Override
    public Command getKeyFilter() {
        return command;
    }
}
