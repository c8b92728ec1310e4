package app;

/** The type app/MessageService names (the first commit does not hold it); no member of it is used. */
public interface MessageCallback {
}
