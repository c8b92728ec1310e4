/*
 * Forwards each click to the static handleClick of the ClickTarget it was built with, ignoring the
 * clicked view.
 */
package common;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final ClickTarget target;

    public TargetClickListener(ClickTarget targetPromotionCard) {
        this.target = targetPromotionCard;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(this.target);
    }
}
