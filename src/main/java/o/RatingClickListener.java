/*
 * Click listener for one rating option: each click calls RatingView.onRatingClick with the modal,
 * the option's rating value and TextView, the option count, the question index, the tag updater
 * and the selected index, all fixed at construction.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.RatingView;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingView modal;
    public final int ratingValue;
    public final TextView view;
    public final int total;
    public final int index;
    public final TagUpdater listener;
    public final Integer selectedIndex;

    public RatingClickListener(RatingView modal, int ratingValue, TextView view, int total, int index, TagUpdater listener, Integer selectedIndex) {
        this.modal = modal;
        this.ratingValue = ratingValue;
        this.view = view;
        this.total = total;
        this.index = index;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View v) {
        RatingView.onRatingClick(this.modal, this.ratingValue, this.view, this.total, this.index, this.listener, this.selectedIndex);
    }
}
