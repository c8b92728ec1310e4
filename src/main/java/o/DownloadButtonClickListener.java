package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

/**
 * Sends each click to the fragment's static handleDownload with the stored fragment; the clicked view
 * is ignored.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {

    public final CreateWalletSuccessFragment fragment;

    public DownloadButtonClickListener(CreateWalletSuccessFragment createWalletSuccessFragment) {
        this.fragment = createWalletSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handleDownload(this.fragment);
    }
}
