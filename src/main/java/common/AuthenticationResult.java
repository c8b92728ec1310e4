package common;

/** The type common/AuthenticationCallback names; no member of it is used. */
public interface AuthenticationResult {
}
