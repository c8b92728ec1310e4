/*
 * Click listener that forwards a tap to OTPHelperView.handleSubmitClick for the stored helper
 * view, ignoring which view was clicked.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final OTPHelperView view;

    public OtpSubmitClickListener(OTPHelperView helperView) {
        this.view = helperView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OTPHelperView.handleSubmitClick(this.view);
    }
}
