package o;

/**
 * Written for o/ContentInsetsCopier, which reads these twelve fields to make a
 * SessionOptions. No file sets or reads them otherwise, so their types are not known: each holds
 * any value.
 */
public class SessionOptionsBuilder {
    Object isLogoutPending;
    Object source;
    Object channel;
    Object category;
    Object label;
    Object mode;
    Object state;
    Object scope;
    Object origin;
    Object tag;
    Object extras;
    Object options;
}
