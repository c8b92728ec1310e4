package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/** Binding of layout fragment_wallet_verify_credential: the OTP entry, its timer, resend and verify. */
public final class FragmentWalletVerifyCredentialBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final EditText etMobileNumber;
    public final TextInputLayout otpLayout;
    public final TextView resendHint;
    public final Button btnResend;
    public final LinearLayout llTimer;
    public final TextView tvTimerText;
    public final LinearLayout llVerify;
    public final TextView tvPayLaterDueDate;
    public final HyperLinkTextView tvPaylaterTncText;
    public final Button btnVerify;
    public final ProgressBar paginationProgress;

    private FragmentWalletVerifyCredentialBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.etMobileNumber = root.findViewById(R.id.et_mobile_number);
        this.otpLayout = root.findViewById(R.id.otp_layout);
        this.resendHint = root.findViewById(R.id.resend_hint);
        this.btnResend = root.findViewById(R.id.btn_resend);
        this.llTimer = root.findViewById(R.id.ll_timer);
        this.tvTimerText = root.findViewById(R.id.tv_timer_text);
        this.llVerify = root.findViewById(R.id.ll_verify);
        this.tvPayLaterDueDate = root.findViewById(R.id.tv_pay_later_due_date);
        this.tvPaylaterTncText = root.findViewById(R.id.tv_paylater_tnc_text);
        this.btnVerify = root.findViewById(R.id.btn_verify);
        this.paginationProgress = root.findViewById(R.id.pagination_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletVerifyCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWalletVerifyCredentialBinding(root);
    }
}
