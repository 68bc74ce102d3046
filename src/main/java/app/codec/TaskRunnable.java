/*
 * Runnable that, each time it runs, builds a new CallbackHandler from itself and a null second
 * argument, then executes it.
 */
package app.codec;

public class TaskRunnable implements Runnable {

	public final FlowContext owner;

    private TaskRunnable(FlowContext owner) {
		this.owner = owner;
	}

    public TaskRunnable(FlowContext owner, AccessMarker marker) {
        this(owner);
    }

    @Override
    public void run() {
        new CallbackHandler(this, null).execute();
    }

}
