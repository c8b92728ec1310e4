/*
 * Click listener that keeps a fragment and wallet details from creation and, on each click, passes
 * both to the static CreateWalletSuccessFragment.handleDone; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class WalletDetailsClickListener implements View.OnClickListener {
    public final WalletDetails details;
    public final CreateWalletSuccessFragment fragment;

    public WalletDetailsClickListener(CreateWalletSuccessFragment createWalletSuccessFragment, WalletDetails walletDetails) {
        this.fragment = createWalletSuccessFragment;
        this.details = walletDetails;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handleDone(this.fragment, this.details);
    }
}
