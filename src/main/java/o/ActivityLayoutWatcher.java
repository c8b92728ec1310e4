/*
 * Watches one Activity's root view and hooks click listeners onto its clickable views each time
 * the layout changes. Companion.track finds or creates the watcher in a shared static map keyed by
 * the activity's hashCode, then attaches it as a global-layout listener and scans at once; untrack
 * removes the map entry and detaches the listener. Every layout pass schedules another scan on the
 * main thread. Each method first asks CrashShieldHandler whether this object or class is flagged,
 * returns early if so, and hands any Throwable to that handler.
 */
package o;

import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * Keys by hashCode, so a second track call for the same activity reuses the stored
         * watcher, and its attach returns early.
         */
        public static void track(Activity activity) {
            Intrinsics.checkNotNullParameter((Object) activity, "activity");

            int systemHash = activity.hashCode();
            Map existingInstances = getInstances();
            ActivityLayoutWatcher watcher = (ActivityLayoutWatcher) existingInstances.get(Integer.valueOf(systemHash));

            if (watcher == null) {
                watcher = new ActivityLayoutWatcher(activity, (byte) 0);
                existingInstances.put(Integer.valueOf(systemHash), watcher);
            }

            ActivityLayoutWatcher.start(watcher);
        }

        /**
         * The entry is removed before detaching, so an activity that was never tracked leaves the
         * map unchanged and nothing is detached.
         */
        public static void untrack(Activity activity) {
            Intrinsics.checkNotNullParameter((Object) activity, "activity");

            int systemHash = activity.hashCode();
            Map existingInstances = getInstances();
            ActivityLayoutWatcher watcher = (ActivityLayoutWatcher) existingInstances.remove(Integer.valueOf(systemHash));

            if (watcher != null) {
                ActivityLayoutWatcher.stop(watcher);
            }
        }
    }

    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Shared by all watchers. Entries are added only by track and removed only by untrack.
     */
    private static final Map<Integer, ActivityLayoutWatcher> instances = new HashMap<>();
    /**
     * Held weakly so the watcher does not keep a finished activity alive; get() returns null after
     * collection, and the methods that read it then do nothing.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Bound to the main looper, so scans posted from other threads run on the UI thread.
     */
    private final Handler handler;
    /**
     * Changed only with getAndSet, so a repeated attach or detach is a no-op.
     */
    private final AtomicBoolean attached;

    private ActivityLayoutWatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    public ActivityLayoutWatcher(Activity activity, byte marker) {
        this(activity);
    }

    private final void attach() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            if (attached.getAndSet(true)) {
                return;
            }

            AppEventUtility viewUtility = AppEventUtility.INSTANCE;
            View rootView = AppEventUtility.getRootView(activityRef.get());
            
            if (rootView == null) {
                return;
            }

            ViewTreeObserver treeObserver = rootView.getViewTreeObserver();

            // Registering on an observer that is no longer alive throws, so the check comes first;
            // the scan right after covers views already laid out before the next layout pass.
            if (treeObserver.isAlive()) {
                treeObserver.addOnGlobalLayoutListener(this);
                scheduleScan();
            }
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    private final void detach() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            // Only a watcher that was attached goes on to unregister.
            if (!attached.getAndSet(false)) {
                return;
            }

            AppEventUtility viewUtility = AppEventUtility.INSTANCE;
            View rootView = AppEventUtility.getRootView(activityRef.get());

            if (rootView == null) {
                return;
            }

            ViewTreeObserver treeObserver = rootView.getViewTreeObserver();
            
            if (!treeObserver.isAlive()) {
                return;
            }

            treeObserver.removeOnGlobalLayoutListener(this);
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            scheduleScan();
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    private final void scheduleScan() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            ActivityLayoutWatcher instance = this;
            Runnable task = () -> scanActivity(instance);

            // Views must be touched on the UI thread: the scan runs inline when already there and
            // is posted otherwise.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                task.run();
            } else {
                handler.post(task);
            }
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    /**
     * Returns the shared map, or null while the class is flagged as crashing.
     */
    public static final Map getInstances() {
        if (CrashShieldHandler.isObjectCrashing(ActivityLayoutWatcher.class)) {
            return null;
        }

        try {
            return instances;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, ActivityLayoutWatcher.class);
            return null;
        }
    }

    public static final void start(ActivityLayoutWatcher watcher) {
        if (CrashShieldHandler.isObjectCrashing(ActivityLayoutWatcher.class)) {
            return;
        }

        try {
            watcher.attach();
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, ActivityLayoutWatcher.class);
        }
    }

    public static final void stop(ActivityLayoutWatcher watcher) {
        if (CrashShieldHandler.isObjectCrashing(ActivityLayoutWatcher.class)) {
            return;
        }

        try {
            watcher.detach();
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, ActivityLayoutWatcher.class);
        }
    }

    private static final void scanActivity(ActivityLayoutWatcher instance) {
        if (CrashShieldHandler.isObjectCrashing(ActivityLayoutWatcher.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(instance, "this$0");
            
            try {
                AppEventUtility viewUtility = AppEventUtility.INSTANCE;
                View rootView = AppEventUtility.getRootView(instance.activityRef.get());
                Activity activity = (Activity) instance.activityRef.get();
                
                // Both come from the weak reference; a collected activity or a missing root view
                // ends the scan.
                if (rootView == null || activity == null) {
                    return;
                }

                SuggestedEventViewHierarchy scanner = SuggestedEventViewHierarchy.INSTANCE;
                Iterator viewIterator = SuggestedEventViewHierarchy.getAllClickableViews(rootView).iterator();

                while (viewIterator.hasNext()) {
                    View view = (View) viewIterator.next();
                    SensitiveUserDataUtils filter = SensitiveUserDataUtils.INSTANCE;
                    
                    // Views that SensitiveUserDataUtils reports as sensitive user data get no
                    // listener.
                    if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                        continue;
                    }

                    SuggestedEventViewHierarchy textScanner = SuggestedEventViewHierarchy.INSTANCE;
                    String contentDescription = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);

                    // Only text of 1 to 300 characters qualifies: an empty string or one of 301
                    // characters is skipped.
                    if (contentDescription.length() > 0 && contentDescription.length() <= 300) {
                        ViewOnClickListener.Companion binder = ViewOnClickListener.Companion;
                        String className = activity.getLocalClassName();
                        Intrinsics.checkNotNullExpressionValue(className, "activity.localClassName");
                        // The activity's local class name is passed along with the view and root
                        // view to the listener binder.
                        ViewOnClickListener.Companion.attachListener$facebook_core_release(view, rootView, className);
                    }
                }
            } catch (Exception e) {
                // Ignore scanning exceptions
            }
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, ActivityLayoutWatcher.class);
        }
    }
}
