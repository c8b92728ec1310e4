package internal;

/**
 * Written for internal/NoOpLogSink (its one implementation, the shared sink that
 * discards every call): a logger taking a message with up to two arguments or a throwable, at error,
 * warn and debug level. Only the members NoOpLogSink overrides.
 */
interface LogSink {
    void error(String message);

    void error(String message, Object arg);

    void error(String message, Throwable throwable);

    void debug(String message, Object arg);

    void debug(String message, Object arg1, Object arg2);

    void warn(String message);

    void warn(String message, Object arg1, Object arg2);
}
