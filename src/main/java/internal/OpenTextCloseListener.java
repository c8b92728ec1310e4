package internal;

import android.view.View;

import o.TagUpdater;
import so.plotline.insights.Modal.OpenTextModal;

/** Forwards a click to OpenTextModal.onCloseClicked. */
public final class OpenTextCloseListener implements View.OnClickListener {
    public final OpenTextModal modal;
    public final TagUpdater listener;
    public final Integer index;

    public OpenTextCloseListener(OpenTextModal modal, TagUpdater listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        OpenTextModal.onCloseClicked(this.modal, this.listener, this.index);
    }
}
