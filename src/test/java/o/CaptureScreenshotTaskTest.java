package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import core.WebViewBridge;

@RunWith(RobolectricTestRunner.class)
public class CaptureScreenshotTaskTest {

    @Test
    public void captureElementsHandsNativeElementsOnWhileWebViewHostIsReady() throws Exception {
        SdkConfig.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        button.setTag("buy_button");
        activity.setContentView(button, new FrameLayout.LayoutParams(200, 100));
        // Robolectric leaves the window hidden; show it so the view counts as visible to the user.
        View decor = activity.getWindow().getDecorView();
        Object root = View.class.getMethod("getViewRootImpl").invoke(decor);
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        WebViewBridge.instance = new WebViewBridge();
        WebViewBridge.getInstance().webView = new WebView(activity);
        WebViewBridge.getInstance().isReady = true;
        WebViewBridge.getInstance().host = "shop.example.com";
        SdkConfig.getInstance().currentHost = "shop.example.com";

        final JSONArray[] captured = new JSONArray[1];
        CaptureScreenshotTask.captureElements(activity, elements -> captured[0] = elements);
        ShadowLooper.idleMainLooper();

        assertNotNull(captured[0]);
        assertEquals(1, captured[0].length());
        assertEquals("buy_button", captured[0].getJSONObject(0).getString("clientElementId"));
        WebViewBridge.instance = null;
    }
}
