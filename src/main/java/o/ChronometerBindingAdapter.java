/*
 * Runs a coroutine job around another onCheckedChanged channel. Cancelling the job turns the cause
 * into a CancellationException, hands that same exception to the delegate channel, and then
 * cancels this coroutine. Every other channel operation is forwarded unchanged to the delegate, so
 * callers see the delegate's state and results.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public class ChronometerBindingAdapter<E> extends ObservableShort$1<getDigitStrings> implements onCheckedChanged<E> {
 /**
  * The channel that receives every forwarded call and the cancellation exception.
  */
 private final onCheckedChanged<E> delegate;

 public ChronometerBindingAdapter(PoolingContainerListenerHolder context, onCheckedChanged<E> delegate, boolean initParentJob, boolean active) {
     super(context, initParentJob, active);
     this.delegate = delegate;
  }

 protected final onCheckedChanged<E> getDelegate() {
     return this.delegate;
 }

  public final onCheckedChanged<E> asOnCheckedChanged() {
     // Returns this object itself, since the class implements the interface.
     return (onCheckedChanged)this;
  }

  @Override
  public final void cancel(CancellationException cause) {
   // A job that is already cancelled ignores further cancel calls, so the delegate is not
   // cancelled a second time from here.
   if (!isCancelled()) {
      if (cause == null) {
         ViewDataBindingKtx$StateFlowListener$startCollection$1$1$invokeSuspend$$inlined$collect$1 job = (ViewDataBindingKtx$StateFlowListener$startCollection$1$1$invokeSuspend$$inlined$collect$1)this;
         // With no cause given, builds a JobCancellationException whose message comes from
         // cancellationMessage for this job and which refers to this job.
         cause = (CancellationException)(new JobCancellationException(ViewDataBindingKtx$StateFlowListener$startCollection$1$1$invokeSuspend$$inlined$collect$1.cancellationMessage(job), (Throwable)null, (ViewDataBindingKtx$$ExternalSyntheticLambda0)job));
      }

      this.cancelWith((Throwable)cause);
   }

  }

 @Override
 public void cancelWith(Throwable cause) {
      // The converted exception is passed first to the delegate and then to cancelCoroutine, so
      // both report the same cause object.
      CancellationException exception = ViewDataBindingKtx$StateFlowListener$startCollection$1$1$invokeSuspend$$inlined$collect$1.toCancellationException$default((ViewDataBindingKtx$StateFlowListener$startCollection$1$1$invokeSuspend$$inlined$collect$1)this, cause, (String)null, 1, (Object)null);
      this.delegate.cancel(exception);
      this.cancelCoroutine((Throwable)exception);
   }

  @Override
  public Object getContext() {
      return this.delegate.getContext();
  }

  @Override
  public void subscribe(majorAxisDistance<? super Throwable, getDigitStrings> handler) {
      this.delegate.subscribe(handler);
  }

  @Override
  public Object offer(E element) {
      return this.delegate.offer(element);
  }

  @Override
  public Object offerWithState(AbsSavedState<? super convertColorToColorStateList<? extends E>> state) {
      Object result = this.delegate.offerWithState(state);
      ExploreByTouchHelper.getCoroutineSuspended();
      return result;
  }

  @Override
  public resolveShadowDrawables<convertColorToColorStateList<E>> getSubscription() {
      return this.delegate.getSubscription();
  }

  @Override
  public boolean offerError(Throwable cause) {
      return this.delegate.offerError(cause);
  }

  @Override
  public DatePickerBindingAdapter<E> dispatchRecord() {
      return this.delegate.dispatchRecord();
  }

  @Override
  public boolean isClosed() {
      return this.delegate.isClosed();
  }

  @Override
  public Object offer(E element, AbsSavedState<? super getDigitStrings> state) {
      return this.delegate.offer(element, state);
  }

  @Override
  public resolveShadowDrawables<E> getChannel() {
      return this.delegate.getChannel();
  }
}
