package app.codec;

/**
 * Runs the command of the open session with the runner that serves it and reports the answer
 * to the listener. The runner's start and finish run through {@link StaticInvokeTask} and
 * {@link InvokeTask}.
 */
public class Worker extends StepRunner {
    private final TaskRunner runner;

    public Worker(FlowContext context, TaskRunner runner) {
        super(context);
        this.runner = runner;
    }

    @Override
    public SessionState createStep() throws StepException {
        SessionState session = context.nextState();
        if (session == null) {
            throw new StepException("no remote-management session is open");
        }
        return session;
    }

    @Override
    public void onStepResult(SessionState session) throws Exception {
        new StaticInvokeTask(this).call();
        try {
            SecretBuffer2 command = session.getState();
            AbstractRecord answer = runner.execute(command, session);
            context.listener.onEvent(answer, command);
        } finally {
            new InvokeTask(this).call();
        }
    }
}
