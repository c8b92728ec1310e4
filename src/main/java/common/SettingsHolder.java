package common;

/** Holds the app's settings for callers that only have the Application. */
public interface SettingsHolder {
}
