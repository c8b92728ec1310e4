package internal;

import android.view.View;
import android.widget.LinearLayout;

import o.ModalListener;
import so.plotline.insights.Modal.MultiCorrectModal;

/** Forwards a click to MultiCorrectModal.onFinishClicked. */
public final class MultiCorrectFinishListener implements View.OnClickListener {
    public final MultiCorrectModal modal;
    public final LinearLayout optionsLayout;
    public final ModalListener listener;
    public final Integer index;

    public MultiCorrectFinishListener(MultiCorrectModal modal, LinearLayout optionsLayout, ModalListener listener, Integer index) {
        this.modal = modal;
        this.optionsLayout = optionsLayout;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        MultiCorrectModal.onFinishClicked(this.modal, this.optionsLayout, this.listener, this.index);
    }
}
