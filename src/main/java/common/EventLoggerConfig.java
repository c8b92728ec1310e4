package common;

/**
 * Written: what common.EventLogger's getConfig returns. No file defines it and no
 * caller reads a member of it, so it holds none.
 */
public interface EventLoggerConfig {
}
