package internal;

import android.view.View;
import android.widget.EditText;

import o.TagUpdater;
import so.plotline.insights.Modal.OpenTextModal;

/** Forwards a click to OpenTextModal.onSubmitClicked. */
public final class OpenTextSubmitListener implements View.OnClickListener {
    public final OpenTextModal modal;
    public final EditText text;
    public final TagUpdater listener;
    public final Integer index;

    public OpenTextSubmitListener(OpenTextModal modal, EditText text, TagUpdater listener, Integer index) {
        this.modal = modal;
        this.text = text;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        OpenTextModal.onSubmitClicked(this.modal, this.text, this.listener, this.index);
    }
}
