package o;

import android.view.View;

/**
 * The click listener ClickableButtonDelegate sets on a view that has none: it only makes the view
 * clickable for accessibility services, a click does nothing (ClickableButtonDelegate.noOp).
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ClickableButtonDelegate.noOp();
    }
}
