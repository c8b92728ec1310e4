/*
 * Change listener that clears the stored session holder whenever the source reports a change,
 * whichever section changed.
 */
package o;

public final class ResetListener implements DropDownAlwaysVisible.Listener {
	public final SessionHolder holder;

	public ResetListener(final SessionHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onChanged(DropDownAlwaysVisible source, Section section) {
		holder.clear();
	}
}
