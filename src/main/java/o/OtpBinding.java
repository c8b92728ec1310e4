/*
 * Data-binding holder for a phone login and OTP screen. It keeps final references to the phone
 * entry, OTP entry, resend, progress, navigation and message views. It also carries a
 * LoginViewModel as the bindable variable that the layout's expressions read. The views are
 * available as soon as the binding exists.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class OtpBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView checkboxImage;
    public final D11Button continueButton;
    public final D11TextView resendText;
    public final ImageView backImage;
    public final TextInputLayout phoneInputLayout;
    /**
     * otpGroup and resendGroup are ConstraintLayout Group views, which apply one visibility to all
     * the views they reference.
     */
    public final Group otpGroup;
    public final Group resendGroup;
    public final PrefixEditTextView phoneEditText;
    public final D11TextView linkText;
    public final OtpLayout otpLayout;
    public final ProgressBar progressBar;
    public final D11TextView messageText;
    public final D11TextView subtitleText;
    public final D11TextView loginHelpText;
    public final D11TextView otpHintText;
    public final D11TextView otpVerifyText;
    @Bindable
    protected app.LoginViewModel viewModel;

    /**
     * The constructor only stores the views it is given; it looks nothing up itself, and the
     * superclass first records the binding component, root and count of locally observed fields.
     */
    protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, ImageView checkboxImage, D11Button continueButton,
            D11TextView resendText, ImageView backImage, TextInputLayout phoneInputLayout,
            Group otpGroup, Group resendGroup, PrefixEditTextView phoneEditText,
            D11TextView linkText, OtpLayout otpLayout, ProgressBar progressBar,
            D11TextView messageText, D11TextView subtitleText, D11TextView loginHelpText,
            D11TextView otpHintText, D11TextView otpVerifyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkboxImage = checkboxImage;
        this.continueButton = continueButton;
        this.resendText = resendText;
        this.backImage = backImage;
        this.phoneInputLayout = phoneInputLayout;
        this.otpGroup = otpGroup;
        this.resendGroup = resendGroup;
        this.phoneEditText = phoneEditText;
        this.linkText = linkText;
        this.otpLayout = otpLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.loginHelpText = loginHelpText;
        this.otpHintText = otpHintText;
        this.otpVerifyText = otpVerifyText;
    }
}
