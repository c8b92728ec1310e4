package o;

/** Where the chosen app language and the secondary language are stored. */
public interface LocalePrefs {
    String getLanguage();

    String getSecondaryLanguage();

    void setLanguage(String language);

    boolean hasLanguage();
}
