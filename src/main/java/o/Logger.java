package o;

/**
 * Written for its caller o/ThresholdLogger, which implements it: the members it
 * overrides (a level-filtered logger that can be switched on and off).
 */
public interface Logger {
    void setEnabled(Boolean enabled);

    void log(int logLevel, String tag, String message);

    void info(String tag, String message);

    void error();
}
