/*
 * Holds three strings, token, refresh token and session id; each setter stores its value as given,
 * null included, and its getter returns it unchanged.
 */
package app;

public class AuthTokens {
    private String refreshToken;
    private String sessionId;
    private String token;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
