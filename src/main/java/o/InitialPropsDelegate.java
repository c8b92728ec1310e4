package o;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class InitialPropsDelegate extends com.facebook.react.ah$a {
    public InitialPropsDelegate(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }

    @Override
    public Bundle $values() {
        // Returns the extras of the intent from ah$b(); Intent.getExtras gives null when none were
        // set.
        return ah$b().getIntent().getExtras();
    }

    @Override
    public boolean InstrumentAction() {
        return false;
    }
}
