package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_wallet_onboarding: the container of the onboarding steps. */
public final class ActivityWalletOnboardingBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityWalletOnboardingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWalletOnboardingBinding inflate(LayoutInflater inflater) {
        return new ActivityWalletOnboardingBinding((FrameLayout) inflater.inflate(R.layout.activity_wallet_onboarding, null, false));
    }
}
