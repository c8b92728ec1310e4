package o;

import io.reactivexport.internal.queue.b_2;

public abstract class computeScrollDeltaToGetChildRectOnScreen {
    /**
     * A negative hint selects endDrag with the negated value; zero or above selects b_2.
     * Integer.MIN_VALUE stays negative after negation.
     */
    public static EdgeEffectCompat$Api31Impl create(int capacityHint) {
        if (capacityHint < 0) {
            return new endDrag(-capacityHint);
        }
        return new b_2(capacityHint);
    }
}
