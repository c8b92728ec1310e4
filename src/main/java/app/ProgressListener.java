/*
 * Callback whose constructor keeps none of its arguments and whose state-change handler does
 * nothing.
 */
package app;

public final class ProgressListener implements StateWatcher.Callback {

  public ProgressListener(ListenerRegistry.Owner owner,
      ItemInfo currInfo, LoadControlPosition playerLoadControlPosition) {
  }

  @Override
  public final void onChanged(Object playbackState) {
  }
}
