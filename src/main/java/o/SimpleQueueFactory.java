package o;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.internal.queue.SpscArrayQueue;

public abstract class SimpleQueueFactory {
    /**
     * A negative hint selects SpscLinkedArrayQueue with the negated value; zero or above selects
     * SpscArrayQueue. Integer.MIN_VALUE stays negative after negation.
     */
    public static SimpleQueue create(int capacityHint) {
        if (capacityHint < 0) {
            return new SpscLinkedArrayQueue(-capacityHint);
        }
        return new SpscArrayQueue(capacityHint);
    }
}
