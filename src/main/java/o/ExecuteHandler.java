package o;

/** The handler that runs a Plotline action (deep link, dismiss...) on the host's behalf. */
public class ExecuteHandler {
    public static ExecuteHandler active;

    public static void reset() {
        active = null;
    }
}
