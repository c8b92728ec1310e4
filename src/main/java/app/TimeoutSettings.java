package app;

/** The call timeout setting app/TimeoutConfig carries. */
public interface TimeoutSettings {
    long getCallTimeout();
}
