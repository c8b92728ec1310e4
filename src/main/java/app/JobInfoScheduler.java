/*
 * Schedules upload work for a transport context through Android's JobScheduler, targeting
 * JobInfoSchedulerService. The job id is derived from the context, so repeated calls for the same
 * backend, priority and extras map to one job, and scheduling an id that already exists replaces
 * that job. Unless forced, schedule first scans the pending jobs and returns early when the same
 * id is already queued with an attempt number at least as high. Timing comes from SchedulerConfig,
 * based on the event store's next call time. The context fields and the attempt number are stored
 * in the job extras, and the pending check later reads attemptNumber back from there.
 */
package app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.zip.Adler32;

public class JobInfoScheduler implements WorkScheduler {
    private final SchedulerConfig config;
    private final Context context;
    private final EventStore eventStore;

    public JobInfoScheduler(Context context, EventStore eventStore, SchedulerConfig schedulerConfig) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = schedulerConfig;
    }

    // Job id is a checksum of the package name, backend, priority and extras.
    int jobId(TransportContext transportContext) {
        Adler32 adler32 = new Adler32();
        adler32.update(this.context.getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportContext.getBackendName().getBytes(Charset.forName("UTF-8")));
        // Priority is added as its 4-byte big-endian integer form, so equal priorities always
        // contribute the same bytes.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(transportContext.getPriority())).array());
        if (transportContext.getExtras() != null) {
            adler32.update(transportContext.getExtras());
        }
        // Adler32 returns an unsigned 32-bit value in a long; the cast keeps the low 32 bits, so
        // the job id can be negative.
        return (int) adler32.getValue();
    }

    // True if the job is already pending with at least the given attempt number.
    private static boolean isJobPendingWithAttempts(JobScheduler jobScheduler, int i, int i2) {
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            // A job that lacks this extra reads as 0.
            int attemptNumber = jobInfo.getExtras().getInt("attemptNumber");
            if (jobInfo.getId() == i) {
                // The scan stops at the first job with this id. The request counts as already
                // scheduled if that job's attempt is equal or higher, so a request with a higher
                // attempt number still gets scheduled.
                return attemptNumber >= i2;
            }
        }
        return false;
    }

    @Override // WorkScheduler
    public void schedule(TransportContext transportContext, int i) {
        schedule(transportContext, i, false);
    }

    @Override // WorkScheduler
    public void schedule(TransportContext transportContext, int i, boolean z) {
        ComponentName componentName = new ComponentName(this.context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
        int jobId = jobId(transportContext);
        // When z is true, the pending check is skipped and the job is always rescheduled.
        if (!z && isJobPendingWithAttempts(jobScheduler, jobId, i)) {
            Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
            return;
        }
        long nextCallTime = this.eventStore.getNextCallTime(transportContext);
        JobInfo.Builder configure = this.config.configureJob(new JobInfo.Builder(jobId, componentName), transportContext.getPriority(), nextCallTime, i);
        PersistableBundle persistableBundle = new PersistableBundle();
        // Stored so that isJobPendingWithAttempts can compare attempt numbers on later calls.
        persistableBundle.putInt("attemptNumber", i);
        persistableBundle.putString("backendName", transportContext.getBackendName());
        persistableBundle.putInt("priority", PriorityMapping.toInt(transportContext.getPriority()));
        if (transportContext.getExtras() != null) {
            // Extras are raw bytes, so they are encoded as Base64 text to fit in the string-valued
            // bundle.
            persistableBundle.putString("extras", Base64.encodeToString(transportContext.getExtras(), 0));
        }
        configure.setExtras(persistableBundle);
        // The delay in this message is computed separately, for logging only; the job's real
        // timing was already set by configureJob.
        Logging.d("JobInfoScheduler", "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", transportContext,
        Integer.valueOf(jobId),
        Long.valueOf(this.config.getScheduleDelay(transportContext.getPriority(), nextCallTime, i)),
        Long.valueOf(nextCallTime),
        Integer.valueOf(i));
        jobScheduler.schedule(configure.build());
    }
}
