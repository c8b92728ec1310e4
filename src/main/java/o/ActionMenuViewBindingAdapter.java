/*
 * A coroutine with a Unit result whose job failures are passed to the exception handling of its
 * own coroutine context.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

class ActionMenuViewBindingAdapter extends AbstractCoroutine<Unit>
{
    public ActionMenuViewBindingAdapter(final CoroutineContext poolingContainerListenerHolder, final boolean b) {
        super(poolingContainerListenerHolder, true, b);
    }
    
    @Override
    protected boolean handleJobException(final Throwable t) {
        // Returning true tells the base class the failure was handled here.
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), t);
        return true;
    }
}
