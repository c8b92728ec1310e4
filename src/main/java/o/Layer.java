package o;

import com.alralin.commons.ResponseListener;

public final class Layer implements isEditable {
    public final ResponseListener listener;
    public final loadParameters parameters;

    public Layer(ResponseListener responseListener, loadParameters parameters) {
        this.listener = responseListener;
        this.parameters = parameters;
    }

    /**
     * obj is ignored; every call passes the listener and parameters fixed at construction.
     */
    @Override // o.isEditable
    public final void accept(Object obj) {
        loadParameters.values(this.listener, this.parameters);
    }
}
