package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts listeners to be run on a given executor.
 */
public interface ListenableFuture<V> extends Future<V> {

  /**
   * Each listener runs on the executor passed alongside it.
   */
  void addListener(Runnable listener, Executor executor);
}
