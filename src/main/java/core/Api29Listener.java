package core;

/**
 * Constructor arguments are discarded; no state is kept.
 */
public final class Api29Listener implements Callbacks.Consumer {
  public Api29Listener(Payload.Target target, FrameData frameData) {
  }
  
  // Ignores the value.
  @Override
  public final void accept(Object value) {
  }
}
