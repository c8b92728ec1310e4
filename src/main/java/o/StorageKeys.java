/*
 * Holds string keys for stored values as statics on a singleton. Three keys are private and read
 * only through getters, so they cannot be reassigned. The rest are public, non-final fields, so
 * assigning one changes the key that every later reader sees.
 */
package o;

public final class StorageKeys {
    public static final StorageKeys INSTANCE = new StorageKeys();

    private static String selectedGameName = "selectedGameName";

    private static String automaticContestInfo = "automatic_contest_info";

    private static String groupLeaderboardInfo = "group_leaderboard_info";

    public static String siteId = "site_id_new";

    public static String appInstall = "app_install";

    public static String splitApkEventSent = "is_split_apk_event_sent";

    public static String profileLiteNeeded = "profile_lite_needed";

    public static String gameId = "af_game_id";

    public static String event = "af_event";

    public static String clientConfigDataApi = "clientConfigDataApi";

    public static String profileBgImgUrl = "profileBgImgUrl";

    public static String updateMarketGuruToolTip = "UpdateMarketGuruToolTip";

    /**
     * Private, so INSTANCE is the only instance.
     */
    private StorageKeys() {
    }

    public static String getSelectedGameNameKey() {
        return selectedGameName;
    }

    public static String getAutomaticContestInfoKey() {
        return automaticContestInfo;
    }


    public static String getGroupLeaderboardInfoKey() {
        return groupLeaderboardInfo;
    }
}
