package o;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * Static factory that passes the source straight to SchedulerConfig.values.
 */
public abstract class SchedulerConfigFactory {
    static SchedulerConfig create(SchedulerConfigSource source) {
        return SchedulerConfig.values(source);
    }
}
