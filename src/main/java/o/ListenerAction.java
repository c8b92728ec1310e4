/*
 * An Action whose accept ignores the incoming response and passes only the stored ResponseListener
 * to ResponseHandler.handle.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerAction implements Action
{
    public final ResponseListener listener;

    public ListenerAction(ResponseListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void accept(Object response) {
        ResponseHandler.handle(this.listener);
    }
}
