package internal;

import android.view.View;

import o.TagUpdater;
import so.plotline.insights.Modal.MultiCorrectModal;

/** Forwards a click to MultiCorrectModal.onCloseClicked. */
public final class MultiCorrectCloseListener implements View.OnClickListener {
    public final MultiCorrectModal modal;
    public final TagUpdater listener;
    public final Integer index;

    public MultiCorrectCloseListener(MultiCorrectModal modal, TagUpdater listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        MultiCorrectModal.onCloseClicked(this.modal, this.listener, this.index);
    }
}
