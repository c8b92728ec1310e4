/*
 * React Native host base that supplies the new-architecture TurboModule delegate builder and JSI
 * module package only when isNewArchitectureEnabled returns true, and null otherwise.
 */
package o;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;

public abstract class ReactAppDelegate extends com.facebook.react.ReactNativeHost {

    protected ReactAppDelegate(Application application) {
        super(application);
    }

    @Override
    protected com.facebook.react.ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
        return isNewArchitectureEnabled() ? new DefaultTurboModuleManagerDelegate.Builder() : null;
    }

    @Override
    protected JSIModulePackage getJSIModulePackage() {
        return isNewArchitectureEnabled() ? new com.facebook.react.defaults.DefaultJSIModulePackage(this) : null;
    }

    /**
     * Returns false here, so both factories above return null unless a subclass overrides this.
     */
    protected boolean isNewArchitectureEnabled() {
        return false;
    }
}
