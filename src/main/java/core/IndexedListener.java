package core;

/**
 * Constructor arguments are discarded; no state is kept.
 */
public final class IndexedListener implements Callbacks.Consumer {
  public IndexedListener(Payload.Target target, int index) {
  }
  
  // Ignores the value.
  @Override
  public final void accept(Object value) {
  }
}
