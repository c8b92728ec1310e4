package o;

import android.view.View;

import so.plotline.insights.Modal.SingleChoiceModal;

/**
 * The close button's listener: each click skips the question at the captured index through
 * SingleChoiceModal.onCloseClicked, using the modal and listener captured at construction.
 */
public final class SingleChoiceClickListener implements View.OnClickListener {
    public final SingleChoiceModal modal;
    public final TagUpdater listener;
    public final Integer index;

    public SingleChoiceClickListener(SingleChoiceModal modal, TagUpdater listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SingleChoiceModal.onCloseClicked(this.modal, this.listener, this.index);
    }
}
