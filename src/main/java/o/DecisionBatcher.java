/*
 * Collects journey steps of type DECISION in a lock-guarded pending list, and a single-thread
 * scheduler periodically passes a snapshot of that list to ConditionalItem.checkAll. The check
 * hands accepted and rejected items to dispatchResults, which drops them from pending and reports
 * each as a "yes" or "no" decision flow action. Rejected items whose stored event is missing or
 * already completed stay pending and are checked again on a later flush. The static helpers go
 * through the decision task held by SdkConfig and do nothing when none is set.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DecisionBatcher {
    public final ScheduledExecutorService executor;
    public final int intervalSeconds;
    public final ReentrantLock lock = new ReentrantLock();
    public List<ConditionalItem> pending = new ArrayList();

    /**
     * Any failure is printed and swallowed, so callers never see it.
     */
    public static void flushDecisions() {
        if (SdkConfig.getInstance().getJourneyDecisionTask() != null) {
            try {
                SdkConfig.getInstance().getJourneyDecisionTask().flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scheduling starts in the constructor, so a new instance begins periodic flushes at once
     * until shutdown is called.
     */
    public DecisionBatcher(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
        this.executor = Executors.newScheduledThreadPool(1);
        internal.SdkLog.trace();
        scheduleFlush();
    }

    public static void submitDecision(JourneyStep event) {
        if (SdkConfig.getInstance().getJourneyDecisionTask() != null && event.type != null && event.type.equals("DECISION")) {
            SdkConfig.getInstance().getJourneyDecisionTask().add(event);
        }
    }

    public final void shutdown() {
        this.executor.shutdown();
    }

    /**
     * Steps are deduplicated by id, so a second step whose id is already pending is ignored, as is
     * any step whose type is not DECISION.
     */
    public void add(JourneyStep event) {
        this.lock.lock();
        boolean exists = false;
        for (ConditionalItem item : this.pending) {
            if (item.id.equals(event.id)) {
                exists = true;
            }
        }
        try {
            if (event.type.equals("DECISION") && !exists) {
                internal.SdkLog.trace();
                this.pending.add(event);
            }
        } finally {
            this.lock.unlock();
        }
    }

    public final void scheduleFlush() {
        ScheduledExecutorService scheduledExecutorService = this.executor;
        DecisionBatcher decisionBatcher = this;
        // The first run comes one interval after scheduling, then one per interval; with 30 it
        // runs at 30 s, 60 s, 90 s and so on.
        scheduledExecutorService.scheduleAtFixedRate(() -> decisionBatcher.flushPending(), this.intervalSeconds, this.intervalSeconds, TimeUnit.SECONDS);
    }

    private void flushPending() {
        // Exceptions are caught here because a fixed-rate task that throws has all its later runs
        // suppressed.
        try {
            this.pending.size();
            internal.SdkLog.trace();
            if (!this.pending.isEmpty()) {
                flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first item with a matching id is removed, and returning right after the removal
     * keeps the iterator from advancing over a list that has changed under it.
     */
    public void removePending(ConditionalItem trackedItem) {
        this.lock.lock();
        internal.SdkLog.trace();
        try {
            Iterator<ConditionalItem> it = this.pending.iterator();
            while (it.hasNext()) {
                ConditionalItem next = it.next();
                if (next.id.equals(trackedItem.id)) {
                    this.pending.remove(next);
                    return;
                }
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Copying under the lock gives checkAll a stable snapshot while add and removePending keep
     * changing the live list.
     */
    public void flush() {
        List arrayList;
        this.lock.lock();
        try {
            arrayList = new ArrayList(this.pending);
        } finally {
            this.lock.unlock();
        }
        DecisionBatcher decisionBatcher = this;
        ConditionalItem.checkAll(arrayList, (accepted, rejected) -> decisionBatcher.dispatchResults(accepted, rejected));
    }

    /**
     * Accepted items leave pending even when no stored event exists, but they are reported only
     * when one does.
     */
    private void dispatchResults(List list, List list2) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ConditionalItem item = (ConditionalItem) it.next();
            removePending(item);
            JourneyStep event = SdkConfig.getInstance().getJourneyStore().events.get(item.id);
            if (event != null) {
                SdkRequests.trackFlowAction(item.id, null, event.label, "decision", "yes", Boolean.FALSE);
            }
        }
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            ConditionalItem item2 = (ConditionalItem) it2.next();
            JourneyStep event2 = SdkConfig.getInstance().getJourneyStore().events.get(item2.id);
            if (event2 != null && !event2.completed) {
                removePending(item2);
                SdkRequests.trackFlowAction(item2.id, null, event2.label, "decision", "no", Boolean.FALSE);
            }
        }
    }
}
