package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.dream11.dream11.DreamApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import common.SettingsStore;

/** The app's settings (DreamApplication.getSettings) are the tree's EncryptedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {

  private static SharedPreferences file() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("Dream11Prefs", Context.MODE_PRIVATE);
  }

  @Test
  public void settingsRoundTripAndAreStoredEncrypted() {
    SettingsStore settings = DreamApplication.getInstance().getSettings();
    settings.putString("access_token", "secret-token");
    settings.putBoolean("instabug_enabled", true);
    assertEquals("secret-token", settings.getString("access_token", ""));
    assertTrue(settings.getBoolean("instabug_enabled", false));
    // The migration flag was written at creation; no plain key or value is in the file.
    assertTrue(settings.getBoolean("is_encrypted", false));
    for (Map.Entry<String, ?> e : file().getAll().entrySet()) {
      assertFalse(e.getKey().contains("access_token") || e.getKey().contains("is_encrypted"));
      assertFalse(String.valueOf(e.getValue()).contains("secret-token"));
    }
    // A new store over the same file (next start) reads the same values.
    assertEquals("secret-token", new SettingsStore(RuntimeEnvironment.getApplication()).getString("access_token", ""));
  }

  @Test
  public void tamperedValueIsRejected() {
    SettingsStore settings = DreamApplication.getInstance().getSettings();
    settings.putString("refresh_token", "abc");
    SharedPreferences.Editor edit = file().edit();
    for (Map.Entry<String, ?> e : file().getAll().entrySet()) {
      if (e.getValue() instanceof String) {
        char[] c = ((String) e.getValue()).toCharArray();
        int i = c.length / 2;
        c[i] = c[i] == 'A' ? 'B' : 'A';
        edit.putString(e.getKey(), new String(c));
      }
    }
    edit.commit();
    try {
      settings.getString("refresh_token", "");
      fail("tampered value was accepted");
    } catch (IllegalStateException expected) {
      assertTrue(expected.getMessage().contains("integrity"));
    }
    // A missing key gives the caller's default untouched.
    assertEquals("dflt", settings.getString("never_written", "dflt"));
  }
}
