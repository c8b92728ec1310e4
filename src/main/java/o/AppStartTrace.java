/*
 * Measures app startup by timing the first activity's create, start and resume callbacks against
 * the process start time from FirebasePerfProvider. It then builds one app-start trace with three
 * back-to-back phases and logs it through TransportManager. One shared instance registers on the
 * Application's lifecycle callbacks. The resume callback captures the last timestamps, hands
 * sending to a single-thread executor and unregisters. If the first create comes more than a
 * minute after process start, start and resume record nothing. StartCompleteCheck can close the
 * window early when no activity has been created yet.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppStartTrace implements Application.ActivityLifecycleCallbacks {
    /**
     * One minute in microseconds (60,000,000). onActivityCreated compares startup delay against
     * it, and getInstance derives the executor keep-alive from it.
     */
    private static final long timeoutMicros = TimeUnit.MINUTES.toMicros(1);
    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile AppStartTrace instance;
    private final Clock timerFactory;
    private final TransportManager transport;
    private boolean registered = false;
    private Context appContext;
    private PerfSession perfSession;
    /**
     * Set when the first create is later than timeoutMicros. Start and resume then return early,
     * so no trace is sent.
     */
    private boolean startTooLong = false;
    private Timer appTimer = null;
    private static ExecutorService executor;
    /**
     * Each phase timer is written once. A non-null value means that phase is done, which is how
     * later activities are ignored.
     */
    private Timer createTimer = null;
    private Timer startTimer = null;
    private Timer resumeTimer = null;

    /**
     * Set only by StartCompleteCheck. Once true, every timing callback returns immediately.
     */
    private boolean appStartComplete = false;

    AppStartTrace(TransportManager values, Clock values2, ExecutorService executor) {
        this.transport = values;
        this.timerFactory = values2;
        // The executor lives in a static field, so each construction replaces it for the whole
        // class.
        AppStartTrace.executor = executor;
    }

    public static AppStartTrace getInstance() {
        // Fast path without locking. The overload below creates the instance on first use.
        return instance != null ? instance : getInstance(TransportManager.getInstance(), new Clock());
    }

    static AppStartTrace getInstance(TransportManager values, Clock values2) {
        if (instance == null) {
            synchronized (AppStartTrace.class) {
                if (instance == null) {
                    // Pool of 0 core threads and 1 maximum, with a keep-alive of 10 + 60 = 70
                    // seconds and a queue holding 1 task. At most one send runs and one waits, and
                    // the thread exits after 70 idle seconds.
                    instance = new AppStartTrace(
                            values,
                            values2,
                            new ThreadPoolExecutor(0, 1, 10 + TimeUnit.MICROSECONDS.toSeconds(timeoutMicros), TimeUnit.SECONDS, new LinkedBlockingQueue<>(1))
                    );
                }
            }
        }
        return instance;
    }

    public void register(Context context) {
        synchronized (this) {
            // Repeat calls are no-ops while registered.
            if (this.registered) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            // Only an Application can take lifecycle callbacks. Any other context leaves
            // registered false, so a later call may still succeed.
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
                this.registered = true;
                this.appContext = applicationContext;
            }
        }
    }

    public void unregister() {
        synchronized (this) {
            if (!this.registered) {
                return;
            }
            ((Application) this.appContext).unregisterActivityLifecycleCallbacks(this);
            this.registered = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        synchronized (this) {
            if (this.appStartComplete) {
                return;
            }

            // Only the first activity to be created is timed.
            if (this.createTimer != null) {
                return;
            }

            final WeakReference weakReference = new WeakReference<>(activity);
            this.createTimer = this.timerFactory.getTime();

            // Delay from process start to this create. For example, a create 61 s after start
            // gives 61,000,000 > 60,000,000, so startTooLong is set.
            if (FirebasePerfProvider.getAppStartTime().getDurationMicros(this.createTimer) > timeoutMicros) {
                this.startTooLong = true;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            if (this.appStartComplete || this.startTimer != null) return;

            if (this.startTooLong) return;

            this.startTimer = this.timerFactory.getTime();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this) {
            if (this.appStartComplete) {
                return;
            }
            if (this.resumeTimer != null) {
                return;
            }
            if (this.startTooLong) {
                return;
            }
            final WeakReference weakReference = new WeakReference<>(activity);
            // The resume timestamp ends the overall trace. appTimer and perfSession are captured
            // here, under the lock, because sendAppStartTrace reads them later on the executor
            // thread.
            this.resumeTimer = this.timerFactory.getTime();
            this.appTimer = FirebasePerfProvider.getAppStartTime();
            this.perfSession = SessionManager.getInstance().perfSession();
            AndroidLogger.getInstance();


            this.appTimer.getDurationMicros(this.resumeTimer);
            executor.execute(() -> AppStartTrace.this.sendAppStartTrace());
            // Removing the callbacks stops later activities from reaching this object. The
            // synchronized block is reentrant, so calling unregister inside it does not deadlock.
            if (this.registered) {
                unregister();
            }
        }

    }

    /**
     * Relies on createTimer, startTimer and resumeTimer set by the callbacks. The root span runs
     * from process start to resume. The three subtraces cover start→create, create→start and
     * start→resume, so their durations add up to the root. For example, create at 300 ms, start at
     * 350 ms and resume at 420 ms give a root of 420 ms and subtraces of 300, 50 and 70.
     */
    private void sendAppStartTrace() {
        TraceMetric.Builder trace = TraceMetric.newBuilder()
                .setName(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                .setClientStartTimeUs(getAppTimer().getMicros())
                .setDurationUs(getAppTimer().getDurationMicros(this.resumeTimer));

        List<TraceMetric> subtraces = new ArrayList<>(3);

        subtraces.add(TraceMetric.newBuilder()
                .setName(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                .setClientStartTimeUs(getAppTimer().getMicros())
                .setDurationUs(getAppTimer().getDurationMicros(this.createTimer)).build());

        subtraces.add(TraceMetric.newBuilder()
                .setName(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                .setClientStartTimeUs(this.createTimer.getMicros())
                .setDurationUs(this.createTimer.getDurationMicros(this.startTimer)).build());

        subtraces.add(TraceMetric.newBuilder()
                .setName(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                .setClientStartTimeUs(this.startTimer.getMicros())
                .setDurationUs(this.startTimer.getDurationMicros(this.resumeTimer)).build());

        trace.addAllSubtraces(subtraces).addPerfSessions(this.perfSession.build());
        this.transport.log(trace.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Null until onActivityResumed records it.
     */
    Timer getAppTimer() {
        return this.appTimer;
    }

    /**
     * A nested class that handles the final check for app start.
     */
    public static class StartCompleteCheck implements Runnable {
        private final AppStartTrace owner;

        public StartCompleteCheck(AppStartTrace owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // If no activity has been created when this runs, startup is marked complete so every
            // later callback is ignored. If a create was already timed, it does nothing.
            if (getCreateTimer(this.owner) == null) {
                this.owner.appStartComplete = true;
            }
        }
    }

    /**
     * Static accessor that lets StartCompleteCheck read the private timer.
     */
    static Timer getCreateTimer(AppStartTrace appStartTrace) {
        return appStartTrace.createTimer;
    }
}
