package app;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that accepts only one upstream; later onSubscribe calls are handled by EndConsumerHelper.
 */
public abstract class SingleUseObserver implements Observer, Disposable {
   final AtomicReference resource = new AtomicReference();

   @Override
   public final boolean isDisposed() {
      // Disposed means the holder contains the DISPOSED sentinel, not merely null.
      return this.resource.get() == DisposableHelper.DISPOSED;
   }

   @Override
   public final void onSubscribe(Disposable combination) {
      // onStart runs only when the upstream is set for the first time.
      if (EndConsumerHelper.setOnce(this.resource, combination, this.getClass())) {
         this.onStart();
      }

   }

   protected void onStart() {
   }

   @Override
   public final void dispose() {
      // Puts the DISPOSED sentinel into the holder and disposes whatever upstream was stored.
      DisposableHelper.dispose(this.resource);
   }
}
