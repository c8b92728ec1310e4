package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Before
    public void startPlotline() {
        SdkConfig.instance = null;
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), null, null);
    }

    @Test
    public void resumedScreenIsTheSdksScreenAndItsPausePausesTheStory() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        assertSame(screen.get(), SdkConfig.getInstance().getCurrentActivity());
        assertEquals(screen.get().getLocalClassName(), SdkConfig.getInstance().getSessionIdValue());

        SdkConfig.getInstance().currentStory = new StorySession("a:1");
        screen.pause();
        assertTrue(SdkConfig.getInstance().getCurrentStory().paused);
    }

    @Test
    public void backPressPassesThroughToTheScreenAndIsCaughtAgainAfter200ms() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(screen.getOnBackPressedDispatcher().hasEnabledCallbacks());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(screen.getOnBackPressedDispatcher().hasEnabledCallbacks());
    }

    /** A screen that counts the back presses that reach it. */
    public static class CountingScreen extends FragmentActivity {
        int backPresses;

        @Override
        public void onBackPressed() {
            backPresses++;
            super.onBackPressed();
        }
    }

    @Test
    public void screenResumedAgainGetsOneBackPress() {
        ActivityController<CountingScreen> controller = Robolectric.buildActivity(CountingScreen.class).setup();
        controller.pause().resume();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, controller.get().backPresses);
        assertTrue(controller.get().isFinishing());
    }
}
