package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** Binding of layout fragment_wallet_credential_input: the account to link and its buttons. */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView logo;
    public final TextView titleText;
    public final TextView phoneText;
    public final TextView descText;
    public final TextView infoView;
    public final Button linkButton;
    public final Button cancelButton;
    public final ProgressBar progressView;

    private FragmentWalletCredentialInputBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.logo = root.findViewById(R.id.logo);
        this.titleText = root.findViewById(R.id.title_text);
        this.phoneText = root.findViewById(R.id.phone_text);
        this.descText = root.findViewById(R.id.desc_text);
        this.infoView = root.findViewById(R.id.info_view);
        this.linkButton = root.findViewById(R.id.link_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.progressView = root.findViewById(R.id.progress_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWalletCredentialInputBinding(root);
    }
}
