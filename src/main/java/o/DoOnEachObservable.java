/*
 * Wraps a source so that each subscriber's signals pass through side-effect callbacks before they
 * reach that subscriber. onNext runs before each item, onComplete or onError runs before the
 * terminal signal, and onFinally runs after either terminal signal. Each subscription has its own
 * observer with a done flag, which stops further items and sends late errors to RxJavaPlugins. A
 * failing callback becomes an error signal. A failing finally action goes only to the global
 * handler, because downstream has already terminated by then.
 */
package o;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DoOnEachObservable extends AsyncCallWithInfo {
   final Action onCompleteAction;
   final Consumer onErrorConsumer;
   final Consumer onNextConsumer;
   final Action onFinallyAction;

   public DoOnEachObservable(ObservableSource source, Consumer onNext, Consumer onError, Action onComplete, Action onFinally) {
      super(source);
      this.onNextConsumer = onNext;
      this.onErrorConsumer = onError;
      this.onCompleteAction = onComplete;
      this.onFinallyAction = onFinally;
   }

   @Override
   public void subscribeActual(Observer observer) {
      // A new observer per subscription keeps done and upstream separate between subscribers.
      this.info.subscribe(new DoOnEachObservable.DoOnEachObserver(observer, this.onNextConsumer, this.onErrorConsumer, this.onCompleteAction, this.onFinallyAction));
   }

   static final class DoOnEachObserver implements Observer, Disposable {
      boolean done;
      final Observer downstream;
      final Consumer onErrorConsumer;
      final Consumer onNextConsumer;
      final Action onCompleteAction;
      final Action onFinallyAction;
      /**
       * Set in onSubscribe; dispose and isDisposed need it set first.
       */
      Disposable upstream;

      DoOnEachObserver(Observer downstream, Consumer onNext, Consumer onError, Action onComplete, Action onFinally) {
         this.downstream = downstream;
         this.onNextConsumer = onNext;
         this.onErrorConsumer = onError;
         this.onCompleteAction = onComplete;
         this.onFinallyAction = onFinally;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onComplete() {
         if (!this.done) {
            try {
               // If the completion action throws, done is still false, so the error runs through
               // onError and downstream gets onError instead of onComplete.
               this.onCompleteAction.run();
            } catch (Throwable ex) {
               Exceptions.throwIfFatal(ex);
               this.onError(ex);
               return;
            }

            this.done = true;
            this.downstream.onComplete();

            try {
               this.onFinallyAction.run();
            } catch (Throwable ex) {
               Exceptions.throwIfFatal(ex);
               RxJavaPlugins.onError(ex);
            }
         }
      }

      @Override
      public void onError(Throwable error) {
         if (this.done) {
            // A second terminal signal, such as one arriving after a failed onNext already
            // errored, is not forwarded and goes to the global handler.
            RxJavaPlugins.onError(error);
         } else {
            this.done = true;

            try {
               this.onErrorConsumer.accept(error);
            } catch (Throwable ex) {
               Exceptions.throwIfFatal(ex);
               // The original error stays first and the consumer's failure second, both inside one
               // CompositeException sent downstream.
               Throwable[] errors = new Throwable[]{error, ex};
               error = new CompositeException(errors);
            }

            this.downstream.onError(error);

            try {
               this.onFinallyAction.run();
            } catch (Throwable ex) {
               Exceptions.throwIfFatal(ex);
               RxJavaPlugins.onError(ex);
            }
         }
      }

      @Override
      public void onNext(Object value) {
         if (!this.done) {
            try {
               this.onNextConsumer.accept(value);
            } catch (Throwable ex) {
               Exceptions.throwIfFatal(ex);
               // A failing onNext consumer cancels upstream before signalling the error, and the
               // value itself is never forwarded.
               this.upstream.dispose();
               this.onError(ex);
               return;
            }

            this.downstream.onNext(value);
         }

      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // validate rejects a second upstream and disposes it, so only the first subscription is
         // kept. Downstream receives this wrapper, so its dispose calls reach upstream.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
