/*
 * Delivers incoming publishes to one subscriber and splits demand in two: request(n) adds to an
 * atomic pending total from any thread, and tryRequest moves that total into a plain counter that
 * emit spends one per item. The wip flag links the two sides, since tryRequest parks at 2 when
 * nothing is pending and the next request that sees 2 schedules run on result. run then asks
 * incomingPublishService to drain if drains are counted. A stored terminal signal reaches
 * downstream only when drainCount and pauseDepth are both zero, through drain() or resume.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;
import io.reactivex.Emitter;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Passes Mqtt5Publish items downstream. Completion or error is held back while a drain is counted or
 * the stream is paused.
 */
abstract class MqttIncomingPublishFlow extends FlowWithEventLoop implements Emitter, Subscription, Runnable {
    final Subscriber<? super Mqtt5Publish> downstream;
    final boolean delayError;
    /**
     * index and started record which index n the last zero-result tryRequest parked for.
     */
    private long index;
    /**
     * Filled by request from any thread; only tryRequest moves it into requested.
     */
    private final AtomicLong requestedAmount = new AtomicLong();
    private int pauseDepth;
    /**
     * 0 means idle, 1 means request added demand, and 2 means tryRequest found no demand and is
     * waiting.
     */
    private final AtomicInteger wip = new AtomicInteger(0);
    /**
     * Demand spendable by emit; Long.MAX_VALUE counts as unbounded and is never decremented.
     */
    private long requested;
    private int drainCount;
    private boolean done;
    private boolean started;
    final MqttIncomingPublishService incomingPublishService;
    private Throwable error;

    @Override
    public void onNext(Object item) {
        emit((Mqtt5Publish) item);
    }

    MqttIncomingPublishFlow(Subscriber<? super Mqtt5Publish> downstream, MqttClientConfig clientConfig, MqttIncomingQosHandler incomingQosHandler, boolean delayError) {
        super(clientConfig);
        this.downstream = downstream;
        this.incomingPublishService = incomingQosHandler.incomingPublishService;
        this.delayError = delayError;
    }

    public void emit(Mqtt5Publish t) {
        this.downstream.onNext(t);
        long r = this.requested;
        if (r != Long.MAX_VALUE) {
            this.requested = r - 1;
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            if (markDone()) {
                this.downstream.onComplete();
            } else {
                this.incomingPublishService.drain();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // A later, different error goes to RxJavaPlugins.onError instead of downstream. Repeating
            // the stored error is ignored.
            if (t != this.error) {
                RxJavaPlugins.onError(t);
            }
            return;
        }
        this.error = t;
        this.done = true;
        if (markDone()) {
            this.downstream.onError(t);
        } else {
            this.incomingPublishService.drain();
        }
    }

    @Override
    protected boolean markDone() {
        // Short-circuits, so super.markDone runs only when no drain is counted and the flow is not
        // paused.
        return this.drainCount == 0 && this.pauseDepth == 0 && super.markDone();
    }

    void drain() {
        // Checking done first makes a call before any terminal signal do nothing; a stored error
        // picks onError, otherwise onComplete.
        if (this.done && markDone()) {
            Throwable ex = this.error;
            if (ex != null) {
                this.downstream.onError(ex);
            } else {
                this.downstream.onComplete();
            }
        }
    }

    @Override
    public void request(long n) {
        if (n > 0 && !isCancelled()) {
            BackpressureHelper.add(this.requestedAmount, n);
            // A previous value of 2 means tryRequest is parked, so run is scheduled; from 0 or 1
            // the flag is just left at 1 for tryRequest to find.
            if (this.wip.getAndSet(1) == 2) {
                this.result.execute(this);
            }
        }
    }

    @Override
    public void run() {
        if (this.drainCount > 0) {
            this.incomingPublishService.drain();
        }
    }

    // Returns the outstanding request count, 0 when waiting for a new request, or -1 when already waiting for index n.
    long tryRequest(long n) {
        long r = this.requested;
        if (r <= 0) {
            // A call for a different index clears started, so that index gets its own attempt
            // instead of -1.
            if (this.started && this.index != n) {
                this.started = false;
            }
            boolean restart = this.started;
            if (restart) {
                return -1;
            }
            long u;
            do {
                // Succeeds only if no request arrived since the last reset, and parks this index
                // so the next request wakes it.
                if (this.wip.compareAndSet(0, 2)) {
                    this.index = n;
                    this.started = true;
                    return 0;
                }
                // The CAS failed because request set 1; clear it and collect the added demand,
                // looping back to the CAS if nothing was collected.
                this.wip.set(0);
                u = this.requestedAmount.getAndSet(0);
            } while (u <= 0);
            // addCap caps at Long.MAX_VALUE; with requested 0 and pending 5 this returns 5.
            return this.requested = BackpressureHelper.addCap(this.requested, u);
        }
        return r;
    }

    @Override
    protected void onCancel() {
        // The work is deferred onto result, and scheduledDrain drains only if drains are counted.
        this.result.execute(this::scheduledDrain);
    }

    void scheduledDrain() {
        if (this.drainCount > 0) {
            this.incomingPublishService.drain();
        }
    }

    void pause() {
        this.pauseDepth++;
    }

    void resume(boolean reschedule) {
        if (reschedule) {
            this.incomingPublishService.drain();
        }
        // The service drain is asked for before the depth drops. After pause, pause and resume a
        // held signal stays held, and the second resume reaches 0 and calls drain().
        int p = this.pauseDepth - 1;
        this.pauseDepth = p;
        if (p == 0) {
            drain();
        }
    }

    int incrementDrain() {
        return ++this.drainCount;
    }

    /**
     * Reaching 0 does not deliver a held terminal signal by itself; drain() must run afterwards.
     */
    int decrementDrain() {
        return --this.drainCount;
    }
}
