/*
 * Reactive consumer that ignores the emitted value and calls the edit text's failure dispatch for
 * the held widget.
 */
package o;

import com.alralin.widgets.DPayEditText;

import io.reactivex.functions.Consumer;

public final class BinLookupFailureConsumer implements Consumer {
    public final DPayEditText editText;

    public BinLookupFailureConsumer(DPayEditText editText) {
        this.editText = editText;
    }

    @Override // o.ValueConsumer
    public final void accept(Object obj) {
        DPayEditText.dispatchBinLookupFailure(this.editText);
    }
}
