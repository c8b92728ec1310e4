package o;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;

public abstract class ReactAppDelegate extends com.facebook.react.onXdkEvent {

    protected ReactAppDelegate(Application application) {
        super(application);
    }

    @Override
    public com.facebook.react.ak.InstrumentAction HaptikSDK$d() {
        return isNewArchitectureEnabled() ? new DefaultTurboModuleManagerDelegate.valueOf() : null;
    }

    @Override
    public JSIModulePackage invoke() {
        return isNewArchitectureEnabled() ? new HostJSIModulePackage(this) : null;
    }

    /**
     * Both hooks above return null unless a subclass overrides this to return true.
     */
    protected boolean isNewArchitectureEnabled() {
        return false;
    }
}
