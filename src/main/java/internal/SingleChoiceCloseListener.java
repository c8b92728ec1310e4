package internal;

import android.view.View;

import o.ModalListener;
import so.plotline.insights.Modal.SingleChoiceModal;

/** Forwards a click to SingleChoiceModal.onCloseClicked. */
public final class SingleChoiceCloseListener implements View.OnClickListener {
    public final SingleChoiceModal modal;
    public final ModalListener listener;
    public final Integer index;

    public SingleChoiceCloseListener(SingleChoiceModal modal, ModalListener listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        SingleChoiceModal.onCloseClicked(this.modal, this.listener, this.index);
    }
}
