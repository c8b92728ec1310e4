package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsPermissionHelperTest {
    private final List<String> results = new ArrayList<>();

    /** A request the user left without answering comes back with empty arrays: nothing was granted. */
    @Test
    public void anInterruptedRequestIsReportedAsDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmsPermissionHelper helper = new SmsPermissionHelper(activity, 102, new SmsPermissionHelper.SmsPermissionListener() {
            public void onGranted() { results.add("granted"); }
            public void onDenied() { results.add("denied"); }
        });

        helper.onRequestPermissionsResult(102, new String[0], new int[0]);

        assertEquals(List.of("denied"), results);
    }
}
