/*
 * Click listener that passes every click to the static handlePlayStore, handing it the success
 * fragment it was built with; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class CreateWalletClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public CreateWalletClickListener(CreateWalletSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handlePlayStore(this.fragment);
    }
}
