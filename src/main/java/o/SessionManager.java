package o;

/** Plotline's session identity: session id, user id and the host app's user id. */
public class SessionManager {
    private String sessionId;
    private String userId;
    private String appUserId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
