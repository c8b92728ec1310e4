/*
 * Click listener bound to one CreateWalletSuccessFragment; each click passes that fragment to its
 * static handleStore and ignores the clicked view.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class StoreButtonClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public StoreButtonClickListener(CreateWalletSuccessFragment createWalletSuccessFragment) {
        this.fragment = createWalletSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handleStore(this.fragment);
    }
}
