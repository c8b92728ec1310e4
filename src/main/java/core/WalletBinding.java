package core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.app.dream11Pro.R;

/** View binding of layout wallet (WalletActivity: a progress bar while the wallet works). */
public final class WalletBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private WalletBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WalletBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.wallet, null, false);
        return new WalletBinding((FrameLayout) root, root.findViewById(R.id.progressBar));
    }
}
