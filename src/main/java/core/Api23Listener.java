package core;

/**
 * Constructor arguments are discarded; no state is kept.
 */
public final class Api23Listener implements Callbacks.Consumer {
  public Api23Listener(Payload.Target target, LoadInfo loadInfo, LoadData loadData) {
  }
  
  // Ignores the value.
  @Override
  public final void accept(Object value) {
  }
}
