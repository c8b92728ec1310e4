/*
 * Click listener for one option of a RatingModal. Each click passes the captured modal, option
 * count, TextView, question index, rating value, selected flag, tag updater and selected index to
 * RatingModal.onRatingClicked. The values are final, so new state needs a new listener.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.RatingModal;

public final class RatingModalClickListener implements View.OnClickListener {
    public final RatingModal modal;
    public final int total;
    public final TextView view;
    public final int index;
    public final int ratingValue;
    public final boolean selected;
    public final TagUpdater listener;
    public final Integer selectedIndex;

    public RatingModalClickListener(RatingModal modal, int total, TextView view, int index, int ratingValue, boolean selected, TagUpdater listener, Integer selectedIndex) {
        this.modal = modal;
        this.total = total;
        this.view = view;
        this.index = index;
        this.ratingValue = ratingValue;
        this.selected = selected;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View v) {
        RatingModal.onRatingClicked(this.modal, this.total, this.view, this.index, this.ratingValue, this.selected, this.listener, this.selectedIndex);
    }
}
