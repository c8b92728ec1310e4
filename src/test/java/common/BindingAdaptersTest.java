package common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {

    /** Rows bound without a visibility condition (the chat list's) hear attach as true and detach as false. */
    @Test
    public void attachStateListenerReportsDetachAsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        List<Boolean> heard = new ArrayList<>();
        View row = new View(activity);
        BindingAdaptersKt.setAttachStateListener(row, attached -> { heard.add(attached); return Unit.INSTANCE; }, null);

        root.addView(row);
        root.removeView(row);

        assertEquals(Arrays.asList(true, false), heard);
    }
}
