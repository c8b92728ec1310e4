package common;

/** Holds the one logger the video player's classes write to. */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();
    private final Logger logger = new Logger();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }
}
