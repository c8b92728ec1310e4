package so.plotline.insights.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.app.dream11Pro.R;

import internal.Session;
import o.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class PlotlineActivityTest {

    @After
    public void unpair() {
        Session.getInstance().setTokenReceived(Boolean.FALSE);
        Session.getInstance().setToken(null);
    }

    @Test
    public void pairedDeviceShowsTheFloatingButtonOnTheAppsScreens() {
        SdkConfig.instance = null;
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), null, null);
        Activity before = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(before.findViewById(R.id.plotlinefloatingbutton));

        Robolectric.buildActivity(PlotlineActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("plotline://pair?token=t-42"))).setup();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(screen.findViewById(R.id.plotlinefloatingbutton));
        assertEquals("yes", SdkConfig.getInstance().getRegisteredLabel());
    }

    @Test
    public void pairingLinkResolvesHereAndRelaunchesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("plotline://pair?token=t-42"));
        link.setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(PlotlineActivity.class.getName(), target.activityInfo.name);

        // the app's launcher, as the package manager lists it
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_INFO).setPackage(app.getPackageName());
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = app.getPackageName();
        home.activityInfo.name = "Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, home);

        Activity activity = Robolectric.buildActivity(PlotlineActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Home", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkWithoutTokenOnlyCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("plotline://pair"));
        Activity activity = Robolectric.buildActivity(PlotlineActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
