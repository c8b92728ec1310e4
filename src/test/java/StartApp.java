import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The start command (README): under Robolectric, creates the Application the manifest names,
 * starts an activity (-Dstart.activity=class, else the manifest's launcher) with string extras
 * (-Dstart.extras=k=v,k2=v2), with the stand-in server up, and prints the view tree and any error.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @BeforeClass
  public static void server() throws Exception {
    UncaughtHandler.install(); // Android's runtime always has a default handler; the event tracker chains to it
    // The start's own fetches (experiments, remote config) get empty answers: nothing set, nothing missing.
    StandInServer.shared().answer("POST /user/experiments", "{\"experiments\":[]}");
    StandInServer.shared().answer("POST /remote-config", "{\"entries\":{}}");
    System.out.println("stand-in server: " + StandInServer.shared().url());
  }

  @Test
  public void start() throws Throwable {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    try {
      Intent intent = new Intent(Intent.ACTION_MAIN);
      String name = System.getProperty("start.activity", "");
      if (name.isEmpty()) {
        intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
          throw new IllegalStateException("the manifest names no launcher activity; give -Dstart.activity=");
        }
        name = found.get(0).activityInfo.name;
      }
      for (String pair : System.getProperty("start.extras", "").split(",")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
      }
      Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
      intent.setClassName(RuntimeEnvironment.getApplication(), name);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      ShadowLooper.idleMainLooper();
      System.out.println("activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
      print(activity.getWindow().getDecorView(), "");
    } catch (Throwable t) {
      System.out.println("error: " + t);
      t.printStackTrace(System.out);
      throw t;
    }
  }

  private static void print(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
    if (view.getId() != View.NO_ID) {
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (Resources.NotFoundException e) {
        line.append(" #").append(view.getId());
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    if (view.getVisibility() != View.VISIBLE) {
      line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    }
    System.out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
