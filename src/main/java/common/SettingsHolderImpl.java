package common;

/** The app's SettingsHolder. */
public class SettingsHolderImpl implements SettingsHolder {
}
