package app;

public final class TempTextPaintListener implements StateWatcher.Callback {

  /**
   * Callback that discards its owner and tag item and ignores state changes.
   */
  public TempTextPaintListener(ListenerRegistry.Owner owner,
      TagItem tagItem) {
  }

  @Override
  public final void onChanged(Object playbackState) {
  }
}
