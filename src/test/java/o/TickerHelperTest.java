package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TickerHelperTest {
    /** A listener may stop the ticker from its tick, as NotificationDispatcher does when it has nothing left. */
    @Test
    public void aListenerStoppingTheTickerOnItsTick() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        TickerHelper.addListener(() -> {
            ticks.incrementAndGet();
            TickerHelper.stop();
        });
        TickerHelper.start();
        Thread.sleep(1_500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks.get());
    }
}
