/*
 * Adapts an RxJava Consumer so that each emitted value triggers PayAndSaveCardAction.onSubscribed
 * with the stored action and listener; the emitted value itself is ignored.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ActionResponseConsumer implements io.reactivex.functions.Consumer<Object> {
    public final PayAndSaveCardAction action;
    public final ResponseListener listener;

    public ActionResponseConsumer(PayAndSaveCardAction responseAction, ResponseListener responseListener) {
        this.action = responseAction;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object value) {
        PayAndSaveCardAction.onSubscribed(this.action, this.listener);
    }
}
