/*
 * Consumer whose accept discards every value it is given.
 */
package o;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
  @Override
  public final void accept(Object t) {
    // left blank
  }
}
