package o;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BooleanSupplier;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainHelper {
    /**
     * Creates a queue: an {@link UnboundedQueue} sized by the negated hint if the hint is
     * negative, else a bounded {@link SpscArrayQueue} with the given capacity.
     * @param capacityHint the capacity hint
     * @param <T> the value type of the queue
     * @return the new SimpleQueue instance
     */
    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        // A negative hint means unbounded, and its magnitude sizes the queue, e.g. -16 gives
        // UnboundedQueue(16).
        if (capacityHint < 0) {
            return new SpscLinkedArrayQueue<T>(-capacityHint);
        }
        return new SpscArrayQueue<T>(capacityHint);
    }

    /**
     * Requests Long.MAX_VALUE if the given request is negative, else the request itself.
     * @param s the RequestSink instance
     * @param request the request now
     */
    public static void request(Subscription s, int request) {
        // A negative request means unbounded, e.g. -1 requests Long.MAX_VALUE.
        s.request(request < 0 ? Long.MAX_VALUE : request);
    }

    /**
     * Atomically adds n to the request amount held in the lower bits of the AtomicLong,
     * keeping the flag in the sign bit.
     * @param n the value to add
     * @param actual the subscriber to emit to
     * @param queue the queue to check for emptiness before completing
     * @param requested the requested atomic long holding existing requests
     * @param isCancelled a function that returns true if the sequence has been cancelled
     * @return true if only the flag was set before and a drain was run
     */
    public static <T> boolean postCompleteRequest(long n, Subscriber<? super T> actual, Queue<T> queue, AtomicLong requested, BooleanSupplier isCancelled) {
        for (;;) {
            long r = requested.get();

            // extract the current request amount
            long r0 = r & Long.MAX_VALUE;

            // keep the flag in the sign bit
            long cf = r & Long.MIN_VALUE;

            // Only the low bits take the sum; the flag bit is ORed back in unchanged below.
            long u = BackpressureHelper.addCap(r0, n);

            // A failed CAS means another thread changed the state, so the loop retries with a
            // fresh value.
            if (requested.compareAndSet(r, u | cf)) {
                // r == Long.MIN_VALUE means the flag is set with nothing outstanding, so no drain
                // is running and this request must start one.
                if (r0 == 0L && r == Long.MIN_VALUE) {
                    // With the flag ORed in, drain emits exactly n items, e.g. n = 3 stops once e
                    // reaches MIN_VALUE | 3.
                    drain(n | Long.MIN_VALUE, actual, queue, requested, isCancelled);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * A checker that throws is reported and treated as cancelled, so the drain stops.
     */
    static boolean isCancelled(BooleanSupplier cancelled) {
        try {
            return cancelled.getAsBoolean();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }

    /**
     * Emits queued items while requests remain; returns true once the sequence was
     * cancelled or completed.
     */
    static <T> boolean drain(long r, Subscriber<? super T> actual, Queue<T> queue, AtomicLong state, BooleanSupplier isCancelled) {
        // e starts as the flag bit alone, so e != r counts emissions against the low bits of r.
        long e = r & Long.MIN_VALUE;

        for (;;) {
            while (e != r) {
                if (isCancelled(isCancelled)) {
                    return true;
                }

                T t = queue.poll();

                // A null poll means the queue is exhausted, so the sequence completes.
                if (t == null) {
                    actual.onComplete();
                    return true;
                }

                actual.onNext(t);

                e++;
            }

            if (isCancelled(isCancelled)) {
                return true;
            }

            // Once the request is met, an empty queue completes now instead of waiting for another
            // request.
            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }

            // If the state moved on, more requests arrived; loop with the new r without
            // subtracting.
            r = state.get();
            if (r == e) {
                // Subtracts the emitted count, e.g. MIN_VALUE | 5 after 5 items leaves MIN_VALUE |
                // 0 and the loop exits.
                r = state.addAndGet(-(e & Long.MAX_VALUE));
                if ((r & Long.MAX_VALUE) == 0L) {
                    break;
                }
                e = r & Long.MIN_VALUE;
            }
        }

        // False means the drain stopped only for lack of requests; the sequence is still open.
        return false;
    }

    /**
     * Completes at once if the queue is empty; otherwise drains what is requested and sets
     * the flag in the sign bit, draining again if requests arrived meanwhile.
     */
    public static <T> void tryDrain(Subscriber<? super T> actual, Queue<T> queue, AtomicLong state, BooleanSupplier isCancelled) {
        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }

        // With the flag not yet set, e starts at 0 and this emits up to the current request.
        if (drain(state.get(), actual, queue, state, isCancelled)) {
            return;
        }

        for (;;) {
            long r = state.get();

            // The flag is already set, so another caller has taken over the remaining emissions.
            if ((r & Long.MIN_VALUE) != 0L) {
                break;
            }

            long u = r | Long.MIN_VALUE;
            if (state.compareAndSet(r, u)) {
                // Requests that arrived during the first drain are served now; with none,
                // postCompleteRequest drains on the next request.
                if (r != 0L) {
                    drain(u, actual, queue, state, isCancelled);
                }
                break;
            }
        }
    }
}
