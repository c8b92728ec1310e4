/*
 * Wraps a CompletableSource so that user callbacks run at subscription, error, completion,
 * termination and disposal. A callback that fails is routed either to the downstream observer or
 * to RxJavaPlugins. DoOnEachObserver sits between source and downstream and passes itself down as
 * the Disposable, so a downstream dispose runs onDispose first. Its upstream field also marks that
 * a failed onSubscribe callback has already ended the stream.
 */
package app;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableDoOnEach extends Completable {

    final CompletableSource source;
    final Consumer<? super Disposable> onSubscribe;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminateAction;
    final Action onFinally;
    final Action onDispose;

    public ObservableDoOnEach(CompletableSource source,
            Consumer<? super Disposable> onSubscribe,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Action onAfterTerminateAction,
            Action onFinally,
            Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminateAction = onAfterTerminateAction;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets its own DoOnEachObserver and therefore its own upstream reference.
        source.subscribe(new DoOnEachObserver(observer));
    }

    final class DoOnEachObserver implements CompletableObserver, Disposable {
        final CompletableObserver downstream;
        Disposable upstream;

        DoOnEachObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If the callback throws, the upstream is disposed and the downstream receives an
            // empty disposable followed by the error, so it never sees this observer.
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);
                return;
            }

            // validate refuses a second upstream while one is already set, keeping the first.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // DISPOSED here means the onSubscribe callback failed and the downstream already got
            // an error, so this error goes to the global handler instead.
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(t);
                return;
            }
            Throwable ex = t;
            // onError and onAfterTerminate share one try block: if onError throws, the
            // after-terminate action is skipped. Either failure is joined with the original error
            // in a CompositeException.
            try {
                onError.accept(t);
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ex = new CompositeException(t, e);
            }
            downstream.onError(ex);

            runFinally();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // A throwing callback turns completion into an error for the downstream, and the
            // method returns before runFinally.
            try {
                onComplete.run();
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            downstream.onComplete();

            runFinally();
        }

        /**
         * Runs after the downstream has been signalled, so a failure can no longer reach it and
         * goes to RxJavaPlugins.
         */
        void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // A failing onDispose is reported globally and does not stop the upstream from being
            // disposed.
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
