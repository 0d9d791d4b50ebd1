package de.melsatix.util;

/**
 * Abstract Thread with the following improvements:
 * 1. Set priority to minimum (give the other threads
 *    a chance to become active)
 * 2. Sleep a little time before executing the runnable code
 */
public abstract class NiceThread extends Thread {
	private static final boolean DEBUG = false;

	/**
	 * Minimum priority is set before start(), so it applies to the whole run.
	 */
	public NiceThread() {
		// do minimum work
		setPriority(Thread.MIN_PRIORITY);
	}

	/**
	 * An interrupt during the 50 ms pause is ignored. Exceptions from runNice() are printed, not
	 * propagated.
	 */
	public void run() {
		try {
			// give other threads a chance to become active
			sleep(50);
		} catch (InterruptedException ex) { }

		try {
			runNice();
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}

	/**
	 * Subclasses put their work here instead of overriding run().
	 */
	public abstract void runNice();
}
