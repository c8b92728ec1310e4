/*
 * Abstract observable base that keeps an extra source in the public info field for subclasses to
 * use.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class AsyncCallWithInfo<T, U> extends Observable<U> {

  public final ObservableSource<T> info;

  public AsyncCallWithInfo(ObservableSource<T> info) {
    this.info = info;
  }
}
