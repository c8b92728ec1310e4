package o;

import com.alralin.widgets.DPayEditText;

public final class KeyAttributes implements ValueConsumer {
    public final DPayEditText InstrumentAction;

    public KeyAttributes(DPayEditText dPayEditText) {
        this.InstrumentAction = dPayEditText;
    }

    @Override // o.ValueConsumer
    public final void accept(Object obj) {
        DPayEditText.valueOf(this.InstrumentAction);
    }
}
