package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsEventsTest {
    /** A configuration change while React is still starting reaches JS once the instance is up. */
    @Test
    public void anEventThatWaitsIsSentOnceTheInstanceIsUp() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        app.onConfigurationChanged(config);

        List<String> js = new ArrayList<>();
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> js.add(eventName + " " + data);
        ReactApplicationContext context = new ReactApplicationContext(app) {
            @Override
            public boolean hasActiveReactInstance() {
                return true;
            }

            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast(emitter);
            }
        };
        Field listeners = ReactInstanceManager.class.getDeclaredField("mReactInstanceEventListeners");
        listeners.setAccessible(true);
        Collection<ReactInstanceEventListener> waiting = new ArrayList<>(
                (Collection<ReactInstanceEventListener>) listeners.get(app.getReactNativeHost().getReactInstanceManager()));
        for (ReactInstanceEventListener listener : waiting) {
            listener.onReactContextInitialized(context);
        }

        assertEquals(js.toString(), 1, js.size());
        assertTrue(js.get(0), js.get(0).startsWith("CONFIGURATION_CHANGE {") && js.get(0).contains("orientation=portrait"));
    }
}
