package internal;

import android.view.View;

import o.TagUpdater;
import so.plotline.insights.Modal.RatingModal;

/** Forwards a click to RatingModal.onCloseClicked. */
public final class RatingCloseListener implements View.OnClickListener {
    public final RatingModal modal;
    public final TagUpdater listener;
    public final Integer index;

    public RatingCloseListener(RatingModal modal, TagUpdater listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        RatingModal.onCloseClicked(this.modal, this.listener, this.index);
    }
}
