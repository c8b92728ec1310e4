/*
 * Callable whose call declares no checked exceptions, so callers need no try block.
 */
package o;

import java.util.concurrent.Callable;

public interface UncheckedCallable<V> extends Callable<V> {
   @Override
   V call();
}
