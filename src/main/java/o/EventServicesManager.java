package o;

/** Starts the app's event services once the services are wired. */
public interface EventServicesManager {
    void initialize();

    /** The deep link of the last CleverTap message the user opened ("" when none). */
    String getCleverTapUri();
}
