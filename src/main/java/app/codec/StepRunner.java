package app.codec;

/**
 * Creates a step, passes it to {@link #onStepResult(SessionState)} and notifies the
 * context's listener. Errors are reported to the context and wipe the created state;
 * the state is also wiped whenever the context has no next state left.
 */
public abstract class StepRunner {

    public final FlowContext context;

    public StepRunner(FlowContext context) {
        this.context = context;
    }

    public abstract SessionState createStep() throws StepException;

    public abstract void onStepResult(SessionState current) throws Exception;

    public void execute() {
        StepListener listener;
        SessionState nextSessionState, previousSessionState = null;
        try {
            previousSessionState = createStep();
            onStepResult(previousSessionState);

            nextSessionState = context.nextState();

            if (nextSessionState == null) {
                listener = context.listener;
                listener.onFinish();
            } else {
                listener = context.listener;
                listener.onBegin();
            }

        } catch (TransactionException e) {
            context.onError(e, e.getDetail());
            Wipes.wipeOne(previousSessionState);
        } catch (Exception e) {
            context.onError(e, null);
            Wipes.wipeOne(previousSessionState);
        } finally {
            nextSessionState = context.nextState();

            if (nextSessionState == null)
                Wipes.wipeOne(previousSessionState);
        }
    }
}
