package internal;

import android.view.View;

import o.TagUpdater;
import so.plotline.insights.Modal.PromptModal;

/** Forwards a click to PromptModal.onCloseClicked. */
public final class PromptCloseListener implements View.OnClickListener {
    public final PromptModal modal;
    public final TagUpdater listener;
    public final Integer index;

    public PromptCloseListener(PromptModal modal, TagUpdater listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PromptModal.onCloseClicked(this.modal, this.listener, this.index);
    }
}
