package o;

import com.alralin.commons.ResponseListener;

public final class ActionResponseConsumer implements ValueConsumer {
    public final ResponseAction action;
    public final ResponseListener listener;

    public ActionResponseConsumer(ResponseAction responseAction, ResponseListener responseListener) {
        this.action = responseAction;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object value) {
        ResponseAction.deliverResponse(this.action, this.listener);
    }
}
