package o;

/** Starts the app's event services once the services are wired. */
public interface EventServicesManager {
    void initialize();
}
