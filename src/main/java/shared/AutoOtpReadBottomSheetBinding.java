package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alralin.cards.otp.OTPHelperView;
import com.app.dream11Pro.R;

/** View binding of layout auto_otp_read_bottom_sheet (the OTP auto-read sheet). */
public final class AutoOtpReadBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final OTPHelperView otpHelperView;

    private AutoOtpReadBottomSheetBinding(FrameLayout rootView, OTPHelperView otpHelperView) {
        this.rootView = rootView;
        this.otpHelperView = otpHelperView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AutoOtpReadBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_otp_read_bottom_sheet, parent, attachToParent);
        return new AutoOtpReadBottomSheetBinding((FrameLayout) root, root.findViewById(R.id.otpHelperView));
    }
}
