package app;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own native modules and view managers, given as classes: each module is made with the
 * React context, each view manager with the React context when it takes one, else with none.
 */
public final class CustomModulesPackage implements ReactPackage {
    private final List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules;
    private final List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers;

    public CustomModulesPackage(List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers) {
        this.nativeModules = nativeModules;
        this.nativeViewManagers = nativeViewManagers;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (Class<? extends ReactContextBaseJavaModule> moduleClass : nativeModules) {
            modules.add(newInstance(moduleClass, reactContext));
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        for (Class<? extends ViewManager<?, ?>> managerClass : nativeViewManagers) {
            managers.add(newInstance(managerClass, reactContext));
        }
        return managers;
    }

    private static <T> T newInstance(Class<T> type, ReactApplicationContext reactContext) {
        try {
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isAssignableFrom(ReactApplicationContext.class)) {
                    return type.cast(constructor.newInstance(reactContext));
                }
            }
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
