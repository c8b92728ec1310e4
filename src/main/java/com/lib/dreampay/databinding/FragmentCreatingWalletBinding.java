package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** Binding of layout fragment_creating_wallet: the progress, its message and the balance label. */
public final class FragmentCreatingWalletBinding implements ViewBinding {
    private final View rootView;
    public final View progressView;
    public final TextView loadingMessage;
    public final TextView balanceLabel;
    public final View jitInfo;

    private FragmentCreatingWalletBinding(View root) {
        this.rootView = root;
        this.progressView = root.findViewById(R.id.progress_view);
        this.loadingMessage = root.findViewById(R.id.loading_message);
        this.balanceLabel = root.findViewById(R.id.balance_label);
        this.jitInfo = root.findViewById(R.id.jit_info);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_creating_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCreatingWalletBinding(root);
    }
}
