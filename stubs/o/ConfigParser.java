// Stand-in for Firebase Crashlytics' settings JSON transform (Crashlytics is not served), under the
// name the tree's o/HueFactory implements: turns the settings JSON into settings, given the clock.
// Only the member HueFactory overrides.
package o;

import org.json.JSONException;
import org.json.JSONObject;

public interface ConfigParser {
    TimedEntry parse(TimeProvider clock, JSONObject json) throws JSONException;
}
