/*
 * Observable of R values that keeps a delegate source of T values for subclasses.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class ChatCommand<T, R> extends Observable<R> {
  protected ObservableSource<T> delegate;
}
