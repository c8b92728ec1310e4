/*
 * Wraps a subject so that calls to onSubscribe, onNext, onError and onComplete reach it one at a
 * time, even when callers race on different threads. The emitting flag, guarded by this object's
 * lock, marks that some caller is forwarding; others append their signal to queue and return, and
 * the forwarding caller then replays the queue through drainQueue and test. Once onError or
 * onComplete sets done, later signals are dropped. Subscriptions and state queries go straight to
 * the wrapped subject.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

final class CheckedTextViewCompat<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
   final Subject<T> source;
   boolean emitting;
   /**
    * Created on demand with room for 4 entries and taken whole by drainQueue; null means nothing
    * is pending.
    */
   AppendOnlyLinkedArrayList<Object> queue;
   /**
    * Volatile so each method's unlocked check can skip the lock after termination; the check is
    * repeated inside the lock because another thread may set it in between.
    */
   volatile boolean done;

   CheckedTextViewCompat(Subject<T> source) {
      this.source = source;
   }

   @Override
   protected void subscribeActual(Observer<? super T> observer) {
      this.source.subscribe(observer);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      // Stays true when the subject is already done, so the new disposable is disposed instead of
      // forwarded.
      boolean cancel = true;
      if (!this.done) {
         synchronized (this) {
            if (!this.done) {
               if (this.emitting) {
                  AppendOnlyLinkedArrayList<Object> pending = this.queue;
                  if (pending == null) {
                     pending = new AppendOnlyLinkedArrayList<>(4);
                     this.queue = pending;
                  }

                  // Queued as a notification so the draining caller forwards it in order with the
                  // other signals.
                  pending.add(NotificationLite.disposable(disposable));
                  return;
               }

               this.emitting = true;
               cancel = false;
            }
         }
      }

      if (cancel) {
         disposable.dispose();
      } else {
         this.source.onSubscribe(disposable);
         // Replays anything other threads queued while this call was forwarding.
         this.drainQueue();
      }
   }

   @Override
   public void onNext(T value) {
      if (this.done) {
         return;
      }
      synchronized (this) {
         if (this.done) {
            return;
         }
         if (this.emitting) {
            AppendOnlyLinkedArrayList<Object> pending = this.queue;
            if (pending == null) {
               pending = new AppendOnlyLinkedArrayList<>(4);
               this.queue = pending;
            }

            pending.add(NotificationLite.next(value));
            return;
         }

         this.emitting = true;
      }

      this.source.onNext(value);
      this.drainQueue();
   }

   @Override
   public void onError(Throwable error) {
      if (this.done) {
         RxJavaPlugins.onError(error);
         return;
      }
      boolean reportOnly;
      synchronized (this) {
         // Stays true if done was set by another caller after the unlocked check; the error then
         // goes only to RxJavaPlugins.onError.
         reportOnly = true;
         if (!this.done) {
            this.done = true;
            if (this.emitting) {
               AppendOnlyLinkedArrayList<Object> pending = this.queue;
               if (pending == null) {
                  pending = new AppendOnlyLinkedArrayList<>(4);
                  this.queue = pending;
               }

               // The error is written into the queue's first slot instead of appended; acceptFull
               // returns true for it, so the drain stops there and entries after that slot are not
               // delivered.
               pending.setFirst(NotificationLite.error(error));
               return;
            }

            this.emitting = true;
            reportOnly = false;
         }
      }

      if (reportOnly) {
         RxJavaPlugins.onError(error);
         return;
      }
      // No drain follows a terminal signal and emitting stays true; done makes every later onNext,
      // onError and onComplete return at its first check.
      this.source.onError(error);
   }

   @Override
   public void onComplete() {
      if (this.done) {
         return;
      }
      synchronized (this) {
         if (this.done) {
            return;
         }
         this.done = true;
         if (this.emitting) {
            AppendOnlyLinkedArrayList<Object> pending = this.queue;
            if (pending == null) {
               pending = new AppendOnlyLinkedArrayList<>(4);
               this.queue = pending;
            }

            // Appended last, so values queued earlier are delivered before completion.
            pending.add(NotificationLite.complete());
            return;
         }

         this.emitting = true;
      }

      this.source.onComplete();
   }

   /**
    * Takes the whole queue under the lock and replays it outside the lock, looping because new
    * entries can arrive during replay. Only when it finds the queue null does it clear emitting,
    * and it does so under the lock, so no signal can be queued with nobody left to drain it.
    */
   void drainQueue() {
      while (true) {
         AppendOnlyLinkedArrayList<Object> pending;
         synchronized (this) {
            pending = this.queue;
            if (pending == null) {
               this.emitting = false;
               return;
            }
            this.queue = null;
         }

         // forEachWhile calls test on each entry and stops at the first that returns true.
         pending.forEachWhile(this);
      }
   }

   @Override
   public boolean test(Object notification) {
      return NotificationLite.acceptFull(notification, this.source);
   }

   // Subject's queries go to the wrapped subject, as RxJava's SerializedSubject does.
   @Override
   public boolean hasObservers() {
      return this.source.hasObservers();
   }

   @Override
   public boolean hasThrowable() {
      return this.source.hasThrowable();
   }

   @Override
   public Throwable getThrowable() {
      return this.source.getThrowable();
   }

   @Override
   public boolean hasComplete() {
      return this.source.hasComplete();
   }
}
