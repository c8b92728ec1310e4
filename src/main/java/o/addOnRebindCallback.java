package o;

/**
 * Adds access to a holder and to a callback form of the same object.
 */
public interface addOnRebindCallback<S> extends setSelectedItemPosition<S> {

  PoolingContainerListenerHolder getHolder();

  addOnRebindCallback<S> asCallback();
}
