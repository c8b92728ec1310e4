/*
 * Holds a name, a boolean flag, at most one owning WorkQueue and a heap index that starts at -1;
 * subclasses supply getDelay.
 */
package core;
import o.WorkQueue;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduledTask {
    private WorkQueue queue;
    private final boolean flag;
    private long heapIndex;
    private final String name;

    public abstract long getDelay();

    public ScheduledTask(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.flag = z;
        this.heapIndex = -1;
    }

    public final String getName() {
        return this.name;
    }

    public ScheduledTask(String str, boolean z, int i) {
        // Bit 2 of i marks z as omitted, and the flag then defaults to true; for example, i = 2
        // gives true whatever z is.
        this(str, (i & 2) != 0 ? true : z);
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final WorkQueue getQueue() {
        return this.queue;
    }

    public final long getHeapIndex() {
        return this.heapIndex;
    }

    public final void setHeapIndex(long j) {
        this.heapIndex = j;
    }

    public final void setQueue(WorkQueue workQueue) {
        Intrinsics.checkNotNullParameter(workQueue, "queue");
        // Setting the same queue again does nothing, while a task that already has a different
        // queue throws, so a task never moves between queues.
        if (this.queue != workQueue) {
            boolean z = this.queue == null;
            if (!z) {
                throw new IllegalStateException("task is in multiple queues".toString());
            } else {
                this.queue = workQueue;
            }
        }
    }

    @Override
    public String toString() {
        return this.name;
    }
}
