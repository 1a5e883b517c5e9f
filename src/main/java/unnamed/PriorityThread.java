/*
 * A thread that sets an Android thread priority on itself before running its target.
 */
package unnamed;

public final class PriorityThread extends Thread {
	public final int priority;

	public PriorityThread(final Runnable target, final String name, final int priority){
		super(target, name);
		this.priority = priority;
	}

	@Override
	public void run(){
		// This runs inside run() so it applies to the new thread, not to the creator.
		android.os.Process.setThreadPriority(priority);
		super.run();
	}
}
