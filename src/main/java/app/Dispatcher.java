/*
 * Registers a select clause from a P parameter and a suspending block turning Q into the result.
 */
package app;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectInstance;

public interface Dispatcher<P, Q> {
    <R> void dispatch(SelectInstance<? super R> target, P param, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
