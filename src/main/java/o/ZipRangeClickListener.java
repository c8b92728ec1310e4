/*
 * Click handler that ignores the clicked view and passes its stored zipRange and fragment to the
 * static WalletOnboardingFragment.values.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class ZipRangeClickListener implements View.OnClickListener {

    public final WalletOnboardingFragment fragment;

    public final FindAddress$ZipRange zipRange;

    public ZipRangeClickListener(final FindAddress$ZipRange zipRange, final WalletOnboardingFragment fragment) {
        this.zipRange = zipRange;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        WalletOnboardingFragment.values(zipRange, fragment);
    }
}
