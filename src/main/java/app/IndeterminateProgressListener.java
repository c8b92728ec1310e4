/*
 * Callback that ignores its constructor arguments and does nothing when the watched state changes.
 */
package app;

public final class IndeterminateProgressListener implements StateWatcher.Callback {

  public IndeterminateProgressListener(ListenerRegistry.Owner owner,
      boolean arg) {
  }

  @Override
  public final void onChanged(Object playbackState) {
  }
}
