/*
 * Runnable that, when run, passes its stored text-metrics argument to the static completion
 * handler; run does not use the stored owner.
 */
package o;

public final class DeferredCallback implements Runnable {
	public final AutoSizer owner;

	public final TextMetricsParams argument;

	public DeferredCallback(final AutoSizer owner, final TextMetricsParams argument) {
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public final void run() {
		AutoSizer.handleCompletion(this.argument);
	}
}
