/*
 * Click listener that calls RatingView.onClose with the RatingView, tag updater and selected index
 * captured at construction; the clicked view itself is not used.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.RatingView;

public final class RatingSelectListener implements View.OnClickListener {
    public final RatingView modal;
    public final TagUpdater listener;
    public final Integer selectedIndex;

    public RatingSelectListener(RatingView view, TagUpdater listener, Integer selectedIndex) {
        this.modal = view;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View view) {
        RatingView.onClose(this.modal, this.listener, this.selectedIndex);
    }
}
