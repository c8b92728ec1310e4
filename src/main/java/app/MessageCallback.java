package app;

/** The type app/MessageService names; no member of it is used. */
public interface MessageCallback {
}
