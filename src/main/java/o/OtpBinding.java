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
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field is a view handed in at construction and never reassigned. Only viewState
 * changes afterwards.
 */
public abstract class OtpBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final PrimaryButton submitButton;
    public final D11TextView titleText;
    public final ImageView closeIcon;
    public final TextInputLayout phoneInputLayout;
    /**
     * otpGroup and resendGroup are ConstraintLayout Groups. Setting a Group's visibility applies
     * it to every view the group references.
     */
    public final Group otpGroup;
    public final Group resendGroup;
    public final PrefixEditTextView phoneInput;
    public final D11TextView errorText;
    public final OtpLayout otpInput;
    public final ProgressBar progressBar;
    public final D11TextView timerText;
    public final D11TextView resendText;
    public final D11TextView subtitleText;
    public final D11TextView helpText;
    public final D11TextView countryCodeText;
    @Bindable
    protected ViewState viewState;

    protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ImageView icon, PrimaryButton submitButton,
            D11TextView titleText, ImageView closeIcon, TextInputLayout phoneInputLayout,
            Group otpGroup, Group resendGroup, PrefixEditTextView phoneInput,
            D11TextView errorText, OtpLayout otpInput, ProgressBar progressBar,
            D11TextView timerText, D11TextView resendText, D11TextView subtitleText,
            D11TextView helpText, D11TextView countryCodeText) {
        // The superclass gets only the binding component, root and local field count. The views
        // are kept here, stored as passed, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.phoneInputLayout = phoneInputLayout;
        this.otpGroup = otpGroup;
        this.resendGroup = resendGroup;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.otpInput = otpInput;
        this.progressBar = progressBar;
        this.timerText = timerText;
        this.resendText = resendText;
        this.subtitleText = subtitleText;
        this.helpText = helpText;
        this.countryCodeText = countryCodeText;
    }
}
