/*
 * Observable subclass that adds abstract start and connect hooks, with connect receiving a
 * Disposable consumer.
 */
package o;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class ValueProducer<T> extends Observable<T> {

    public abstract void start();

    public abstract void connect(final Consumer<? super Disposable> observer);
}
