/*
 * Click listener that forwards a tap to OTPHelperView.notifyResendAction for the helper view given
 * at construction, ignoring the clicked view.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpResendClickListener implements View.OnClickListener {
    public final OTPHelperView helperView;

    public OtpResendClickListener(OTPHelperView helperView) {
        this.helperView = helperView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OTPHelperView.notifyResendAction(this.helperView);
    }
}
