/*
 * Forwards each click on the view it is attached to directly to the given verify-input fragment's
 * onVerifyClicked.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class VerifyClickListener implements View.OnClickListener {
    public final WalletVerifyInputFragment fragment;

    public VerifyClickListener(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onVerifyClicked();
    }
}
