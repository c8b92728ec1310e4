package internal;

/** Plotline's pairing state: the test-device token received through PlotlineActivity's link. */
public final class Session {
    private static final Session INSTANCE = new Session();

    private Boolean tokenReceived = Boolean.FALSE;
    private String token;

    public static Session getInstance() {
        return INSTANCE;
    }

    public synchronized void setTokenReceived(Boolean tokenReceived) {
        this.tokenReceived = tokenReceived;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized Boolean isTokenReceived() {
        return tokenReceived;
    }
}
