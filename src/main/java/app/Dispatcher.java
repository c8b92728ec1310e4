package app;

import o.AbsSavedState;
import o.ViewDragHelper;

/**
 * Dispatches a parameter of type P to a select target.
 */
public interface Dispatcher<P, Q> {
    <R> void dispatch(SelectTarget<? super R> target, P param, ViewDragHelper<? super Q, ? super AbsSavedState<? super R>, ? extends Object> block);
}
