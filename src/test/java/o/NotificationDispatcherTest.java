package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.dream11.notifications.D11NotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NotificationDispatcherTest {
    /** A dispatcher left behind with nothing to show neither asks its service to stop nor stops the new one's ticks. */
    @Test
    public void discardedDispatcherLeavesTheTickerToTheNewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger oldStops = new AtomicInteger();
        AtomicInteger newStops = new AtomicInteger();
        new NotificationDispatcher(app, oldStops::incrementAndGet);
        NotificationDispatcher current = new NotificationDispatcher(app, newStops::incrementAndGet);
        String end = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 600_000));
        current.show(new D11NotificationData("match_updates", 7, "countdown", "Deadline", "Join now",
                "dream11://home", false, "", end, ""));
        current.cancel(7);
        Thread.sleep(1_500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, oldStops.get());
        assertEquals(1, newStops.get());
    }
}
