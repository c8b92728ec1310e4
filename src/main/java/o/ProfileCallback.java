/*
 * Deprecated callback receiving updated profile data as JSON and an initialized profile id.
 */
package o;

import org.json.JSONObject;

@Deprecated
public interface ProfileCallback {
    void profileDataUpdated(JSONObject data);
    void profileDidInitialize(String profileId);
}
