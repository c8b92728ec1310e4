/*
 * Adapts an Application to React Native's ReactApplication by owning one ReactNativeHost that is
 * built at construction. The constructor creates the host through HostFactory, hands that same
 * host and the application context to ReactHostInitializer, and then runs ApplicationInitializer.
 * Afterwards, getReactNativeHost and getHost both return that single instance. The host from
 * HostFactory.create reads the captured flags, module lists and CodePush instance whenever React
 * Native asks it for packages, the bundle path or the JavaScript engine.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.facebook.hermes.reactexecutor.HermesExecutor;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import o.ModulePackage;
import kotlin.jvm.internal.Intrinsics;

public final class ReactApplicationDelegate implements ReactApplication {
    /**
     * Set once in the constructor and never replaced, so every caller receives the same host.
     */
    private final ReactNativeHost reactNativeHost;

    public ReactApplicationDelegate(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, boolean useDeveloperSupport, boolean useCodePushBundle, CodePush codePushInstance) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(nativeViewManagers, "nativeViewManagers");
        Intrinsics.checkNotNullParameter(codePushInstance, "codePushInstance");
        // The host must be assigned before the next line, because the initializer reads it back
        // through getHost().
        this.reactNativeHost = HostFactory.create(application, nativeModules, nativeViewManagers, useDeveloperSupport, useCodePushBundle, codePushInstance);
        ReactHostInitializer.initialize((ReactNativeHost) getHost(), (Context) application, useDeveloperSupport);
        ApplicationInitializer.initialize(application);
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return (ReactNativeHost) getHost();
    }

    public ReactNativeHost getHost() {
        return this.reactNativeHost;
    }

    public static final class HostFactory {
        /**
         * Null checks cover only the reference parameters. The two booleans are captured as they
         * are, and the anonymous host reads them on each call.
         */
        public static ReactNativeHost create(Application application, final List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, final List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, final boolean useDeveloperSupport, final boolean useCodePushBundle, final CodePush codePushInstance) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
            Intrinsics.checkNotNullParameter(nativeViewManagers, "nativeViewManagers");
            Intrinsics.checkNotNullParameter(codePushInstance, "codePushInstance");
            return new ReactNativeHost(application) {
                @Override
                public boolean getUseDeveloperSupport() {
                    return useDeveloperSupport;
                }

                @Override
                public List<ReactPackage> getPackages() {
                    // PackageList(this) supplies the autolinked packages, and the check throws if
                    // it returns null. Each call builds fresh lists, and ModulePackage wraps the
                    // captured module and view-manager class lists.
                    ArrayList<ReactPackage> packages = new PackageList((ReactNativeHost) this).getPackages();
                    Intrinsics.checkNotNullExpressionValue(packages, "PackageList(this).packages");
                    // Autolinked packages, then the app's own modules, then CodePush.
                    return CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) packages, (Iterable) CollectionsKt.listOf(new ModulePackage(nativeModules, nativeViewManagers))), (Iterable) CollectionsKt.listOf(codePushInstance));
                }

                @Override
                public String getJSBundleFile() {
                    // With the flag set, CodePush picks the bundle path, and a null result throws.
                    // Otherwise the bundle packaged in the app's assets is loaded.
                    if (useCodePushBundle) {
                        String bundleFile = CodePush.getJSBundleFile();
                        Intrinsics.checkNotNullExpressionValue(bundleFile, "getJSBundleFile()");
                        return bundleFile;
                    }
                    return "assets://index.android.bundle";
                }

                @Override
                public String getJSMainModuleName() {
                    // Entry module name that React Native uses when it fetches the bundle from the
                    // development server.
                    return "index";
                }

                @Override
                public JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
                    try {
                        // Loads the Hermes native library before creating the factory. If the
                        // library is missing, the error is printed and rethrown, so there is no
                        // fallback engine and host startup fails.
                        HermesExecutor.loadLibrary();
                        return new HermesExecutorFactory();
                    } catch (UnsatisfiedLinkError e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
            };
        }
    }
}
