package app;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.OtpLayout;

/** Base of the mobile-verify sheet's binding (bottomsheet_mobile_verify): the views the sheet reaches directly. */
public abstract class LoginBinding extends ViewDataBinding {
    public final OtpLayout otpLayout;
    public final Group resendGroup;

    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, OtpLayout otpLayout, Group resendGroup) {
        super(bindingComponent, root, localFieldCount);
        this.otpLayout = otpLayout;
        this.resendGroup = resendGroup;
    }
}
