package o;

/** The handler that runs a Plotline action (deep link, dismiss...) on the host's behalf. */
public class ExecuteHandler {
    public static ExecuteHandler active;

    /** Told the data of a CALLBACK action (its JSON keys and values); the host overrides it. */
    public void onUserUpdated(java.util.Map<String, String> data) {
    }

    /** Told the link of a REDIRECT action, to open in place of the SDK; the host overrides it. */
    public void onRedirect(String link) {
    }

    public static void reset() {
        active = null;
    }
}
