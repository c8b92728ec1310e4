/*
 * Builds the default datatransport scheduler config from the given clock.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class SchedulerConfigFactory {
    static SchedulerConfig create(Clock source) {
        return SchedulerConfig.getDefault(source);
    }
}
