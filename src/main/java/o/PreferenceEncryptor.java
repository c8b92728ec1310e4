package o;

/** Encrypts the keys and string values of a preferences file (see BasePreferences). */
public interface PreferenceEncryptor {
    String encrypt(String plain);

    String decrypt(String encrypted);

    boolean isEnabled();
}
