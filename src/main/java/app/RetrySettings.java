package app;

import java.util.HashSet;

/** The retry settings app/RetrialConfig carries: how often, how long between, and which codes are not retried. */
public interface RetrySettings {
    int getAttempts();

    DelayPolicy getDelay();

    HashSet<Integer> getOmittedRetrialCodes();
}
