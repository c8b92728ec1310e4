package o;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class InitialPropsDelegate extends com.facebook.react.ReactActivityDelegate {
    public InitialPropsDelegate(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }

    @Override
    public Bundle getLaunchOptions() {
        // Returns the extras of the activity's intent; Intent.getExtras gives null when none were
        // set.
        return getPlainActivity().getIntent().getExtras();
    }

    @Override
    public boolean isFabricEnabled() {
        return false;
    }
}
