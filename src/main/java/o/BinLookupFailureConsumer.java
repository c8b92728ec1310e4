package o;

import com.alralin.widgets.DPayEditText;

import io.reactivex.functions.Consumer;

public final class BinLookupFailureConsumer implements Consumer {
    public final DPayEditText InstrumentAction;

    public BinLookupFailureConsumer(DPayEditText dPayEditText) {
        this.InstrumentAction = dPayEditText;
    }

    @Override // o.ValueConsumer
    public final void accept(Object obj) {
        DPayEditText.dispatchBinLookupFailure(this.InstrumentAction);
    }
}
