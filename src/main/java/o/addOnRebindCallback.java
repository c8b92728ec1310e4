/*
 * Adds to setSelectedItemPosition a CoroutineContext accessor and an asCallback view with the same
 * type parameter.
 */
package o;

import kotlin.coroutines.CoroutineContext;

public interface addOnRebindCallback<S> extends setSelectedItemPosition<S> {

  CoroutineContext getHolder();

  addOnRebindCallback<S> asCallback();
}
