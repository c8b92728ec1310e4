package o;

/** The type o/NotificationCard names; no member of it is used. */
public interface CardMessage {
}
