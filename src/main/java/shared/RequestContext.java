package shared;

/** What a request says about the app that sends it. */
public class RequestContext {
    private final String appVersion;

    public RequestContext(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
