package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.garmeza.react.ReactLifecycleDelegateTest;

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
        ReactLifecycleDelegateTest.reactIsUp(js);
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        Field listeners = ReactInstanceManager.class.getDeclaredField("mReactInstanceEventListeners");
        listeners.setAccessible(true);
        Collection<ReactInstanceEventListener> waiting = new ArrayList<>(
                (Collection<ReactInstanceEventListener>) listeners.get(manager));
        for (ReactInstanceEventListener listener : waiting) {
            listener.onReactContextInitialized(manager.getCurrentReactContext());
        }

        assertEquals(js.toString(), 1, js.size());
        assertTrue(js.get(0), js.get(0).startsWith("CONFIGURATION_CHANGE {") && js.get(0).contains("orientation=portrait"));
    }
}
