package o;

/** The app and user languages kept in the preferences (see BasePreferences). */
public interface LanguagePreferences {
    void setUserLanguage(String language);

    String getAppLanguage();

    String getUserLanguage();

    boolean isLanguageChanged();
}
