/*
 * Registers select-style branches that produce R: a block run after a delay, or a handler given
 * the value a SelectClause1 yields.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectClause1;

public interface TaskScheduler<R> {
    void scheduleAfter(long delay, Function1<? super Continuation<? super R>, ?> callback);

    <Q> void schedule(SelectClause1<? extends Q> source, Function2<? super Q, ? super Continuation<? super R>, ?> handler);
}
