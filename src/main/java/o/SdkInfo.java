/*
 * Holds the user id, session id and SDK source set by callers, plus a fixed SDK version and
 * "Android" platform string that have getters but no setters; unset ids and source read as null.
 */
package o;

public class SdkInfo {
    public String userId;
    public String sessionId;
    public String sdkSource;
    public String sdkVersion = "3.5.0";
    public String platform = "Android";

    public String getUserId() {
        return userId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSdkSource() {
        return sdkSource;
    }

    public void setSdkSource(String sdkSource) {
        this.sdkSource = sdkSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
