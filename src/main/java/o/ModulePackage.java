/*
 * Builds React Native native modules and view managers by reflection from class lists given at
 * construction. Each create method calls every listed class's public constructor that takes a
 * ReactApplicationContext and returns the instances in list order. If a class lacks that
 * constructor, or its constructor throws, the whole call fails with the reflection exception
 * rethrown unchanged.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ModulePackage implements ReactPackage {
    private final List<Class<? extends ReactContextBaseJavaModule>> nativeModules;
    private final List<Class<? extends ViewManager<?, ?>>> nativeViewManagers;

    @SuppressWarnings("unchecked")
    public ModulePackage(List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
            List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers) {
        // The unchecked casts only narrow the wildcard types. The caller's lists are kept, not
        // copied, so later changes to them show up in later create calls.
        this.nativeModules = (List<Class<? extends ReactContextBaseJavaModule>>) (List) nativeModules;
        this.nativeViewManagers = (List<Class<? extends ViewManager<?, ?>>>) (List) nativeViewManagers;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        try {
            List<ViewManager> viewManagers =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nativeViewManagers, 10));
            for (Class<? extends ViewManager<?, ?>> nativeViewManager : nativeViewManagers) {
                viewManagers.add(nativeViewManager.getConstructor(ReactApplicationContext.class)
                        .newInstance(reactContext));
            }
            return viewManagers;
        } catch (Throwable thrown) {
            // rethrow always throws, so this statement is never reached; it only gives the catch
            // block a throw that satisfies Java's return rules.
            throw rethrow(thrown);
        }
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        try {
            List<NativeModule> modules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nativeModules, 10));
            for (Class<? extends ReactContextBaseJavaModule> nativeModule : nativeModules) {
                modules.add(nativeModule.getConstructor(ReactApplicationContext.class).newInstance(reactContext));
            }
            return modules;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so no ClassCastException can arise,
        // whatever the throwable's type.
        throw (T) thrown;
    }
}
