package core;

/** A screen whose content must not be captured (FLAG_SECURE). */
public interface SecureScreen {
}
