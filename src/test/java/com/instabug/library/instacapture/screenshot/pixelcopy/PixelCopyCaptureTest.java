package com.instabug.library.instacapture.screenshot.pixelcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.Instabug;

import java.util.HashMap;

import o.InstabugManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screenshot of the activity's window through PixelCopy, with the ignored views hidden while it is taken. */
@RunWith(RobolectricTestRunner.class)
public class PixelCopyCaptureTest {
    @Test
    public void theWindowIsCopiedAndTheHiddenViewsComeBack() throws Exception {
        // The SDK started by the app (its main-thread tasks run only once it has the app's context).
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, true, false);
        for (int i = 0; i < 50 && !Instabug.isBuilt(); i++) {
            Thread.sleep(100);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // Each view notes when it is drawn: the copy draws the window, without the ignored view.
        boolean[] drawn = new boolean[2];
        View privateView = new View(activity) {
            @Override protected void onDraw(Canvas canvas) { drawn[0] = true; }
        };
        privateView.setId(42);
        root.addView(privateView);
        root.addView(new View(activity) {
            @Override protected void onDraw(Canvas canvas) { drawn[1] = true; }
        });
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        drawn[0] = drawn[1] = false;

        Object[] result = new Object[2];
        boolean[] drawnInCopy = new boolean[2];
        PixelCopyCapture.captureScreenshot(activity, new int[] {42, 43})
                .subscribe(bitmap -> { drawnInCopy[0] = drawn[0]; drawnInCopy[1] = drawn[1]; result[0] = bitmap; }, error -> result[1] = error);
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The views are shown again from a task posted to the main thread.
        for (int i = 0; i < 20 && privateView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(result[1]);
        assertNotNull(result[0]);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, ((Bitmap) result[0]).getWidth());
        assertEquals(View.VISIBLE, privateView.getVisibility());
        assertTrue(drawnInCopy[1]);
        assertFalse(drawnInCopy[0]);
    }
}
