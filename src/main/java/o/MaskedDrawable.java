/*
 * Merges two kinds of signal from one source into a single Object stream and splits them apart
 * again. MaskSubscriber passes F items through raw and wraps S values in ValueHolder, holding back
 * one item while downstream has no outstanding demand. BaseMaskSubscriber later unwraps holders
 * into values calls and forwards F items. A terminal signal that arrives while an item is held
 * waits until request delivers that item.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;

class MaskedDrawable<F, S> extends canOpenPopup<Object> {

    private final setSpan<F, S> source;

    MaskedDrawable(setSpan<F, S> source) {
        this.source = source;
    }

    @Override
    protected void InstrumentAction(getAnimator<? super Object> s) {
        source.valueOf(new MaskSubscriber<F, S>(s));
    }

    /**
     * Picks the conditional wrapper when the processor offers tryOnNext, so its accept-or-reject
     * result reaches the replenishment in BaseMaskSubscriber; any other processor gets the plain
     * wrapper, which accepts every item.
     */
    static <F, S> void lift(canOpenPopup<Object> flowable, getTextDirection<? super F, ? super S> processor) {
        if (processor instanceof ConditionalProcessor) {
            flowable.values(new BaseMaskSubscriber.ConditionalMaskSubscriber<F, S>((ConditionalProcessor<? super F, ? super S>) processor));
        } else {
            flowable.values(new BaseMaskSubscriber.PlainMaskSubscriber<F, S>(processor));
        }
    }

    static class MaskSubscriber<F, S> implements subSequence<F, S>, getEnterAnim {

        // Marks a completion that arrived while a value was still held back.
        private static final Object SENTINEL = new Object();

        private final getAnimator<? super Object> downstream;
        private final AtomicLong requested = new AtomicLong();

        private getEnterAnim upstream;
        /**
         * At most one held item; another emit while demand is still zero overwrites it.
         */
        private Object value;
        /**
         * Deferred terminal signal, either a Throwable or SENTINEL for completion, sent right
         * after the held item.
         */
        private Object error;

        MaskSubscriber(getAnimator<? super Object> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(getEnterAnim s) {
            upstream = s;
            downstream.onSubscribe(this);
        }

        @Override
        public void values(S s) {
            emit(new ValueHolder(s));
        }

        @Override
        public void onNext(F f) {
            emit(f);
        }

        /**
         * Demand is read without the lock and then rechecked under the lock that request holds
         * while draining, so storing an item and draining it never interleave.
         */
        private void emit(Object value) {
            if (requested.get() == 0) {
                synchronized (this) {
                    if (requested.get() == 0) {
                        this.value = value;
                        return;
                    }
                }
            }
            AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19.$values(requested, 1L);
            downstream.onNext(value);
        }

        @Override
        public void onComplete() {
            // Completion waits behind a held item. Example: with one item held, onComplete stores
            // SENTINEL, and a later request(1) sends the item and then completes.
            synchronized (this) {
                if (value != null) {
                    error = SENTINEL;
                } else {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Errors follow the same rule and store the throwable itself.
            synchronized (this) {
                if (value != null) {
                    error = t;
                } else {
                    downstream.onError(t);
                }
            }
        }

        @Override
        public void request(long n) {
            // Non-positive requests are ignored.
            if (n > 0) {
                // When the helper call returns zero, any held item is drained under the lock
                // before more is asked from upstream.
                if (AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19.valueOf(requested, n) == 0) {
                    synchronized (this) {
                        Object value = this.value;
                        if (value != null) {
                            this.value = null;
                            AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19.$values(requested, 1L);
                            downstream.onNext(value);
                            // The delivered item used one unit of demand. Example: request(3) with
                            // an item held sends that item and passes 2 to upstream.request.
                            n--;
                            Object error = this.error;
                            if (error != null) {
                                this.error = null;
                                if (error instanceof Throwable) {
                                    downstream.onError((Throwable) error);
                                } else {
                                    downstream.onComplete();
                                }
                                // After a deferred terminal signal, nothing more is requested
                                // upstream.
                                return;
                            }
                        }
                        if (n > 0) {
                            upstream.request(n);
                        }
                        return;
                    }
                }
                upstream.request(n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }

    /**
     * Takes the merged Object stream and splits it for a processor of type T, passing demand and
     * cancellation straight upstream.
     */
    static abstract class BaseMaskSubscriber<F, S, T extends getTextDirection<? super F, ? super S>> implements setAccessibilityFocused<Object>, getEnterAnim {

        final T downstream;
        private getEnterAnim upstream;

        BaseMaskSubscriber(T downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(getEnterAnim s) {
            upstream = s;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object o) {
            // An item that is not accepted used one upstream unit without a delivered F, so one
            // more is requested to keep demand balanced.
            if (!tryOnNext(o)) upstream.request(1);
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean tryOnNext(Object o) {
            if (o instanceof ValueHolder) {
                downstream.values((S) ((ValueHolder) o).value);
                // A ValueHolder counts as not accepted, which triggers the one-item replenishment
                // in onNext.
                return false;
            } else {
                return emit((F) o);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        abstract boolean emit(F f);

        static class ConditionalMaskSubscriber<F, S> extends BaseMaskSubscriber<F, S, ConditionalProcessor<? super F, ? super S>> {

            ConditionalMaskSubscriber(ConditionalProcessor<? super F, ? super S> downstream) {
                super(downstream);
            }

            @Override
            boolean emit(F f) {
                return downstream.tryOnNext(f);
            }
        }

        static class PlainMaskSubscriber<F, S> extends BaseMaskSubscriber<F, S, getTextDirection<? super F, ? super S>> {

            PlainMaskSubscriber(getTextDirection<? super F, ? super S> downstream) {
                super(downstream);
            }

            @Override
            boolean emit(F f) {
                downstream.onNext(f);
                return true;
            }
        }
    }

    /**
     * Wrapping S values keeps them apart from F items in the shared stream, even when both are the
     * same type.
     */
    static class ValueHolder {
        final Object value;

        ValueHolder(Object value) {
            this.value = value;
        }
    }
}
