/*
 * Shared base for media sources that counts the callers using a source and drives subclass hooks
 * from that count. prepareSource registers a caller and, for the first one, records the looper and
 * runs prepareSourceInternal; the subclass later publishes a timeline through refreshSourceInfo,
 * which reaches every registered caller. enable and disable track a separate set of active callers
 * and call enableInternal or disableInternal only when that set turns non-empty or empty.
 * releaseSource drops a caller and, when none remain, resets all state and calls onReleased so the
 * source can be prepared again.
 */
package o;

import android.os.Handler;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class BaseMediaSource implements MediaSource {
    private Looper looper;
    private PlayerId playerId;
    private Timeline timeline;
    /**
     * Callers between prepareSource and releaseSource, in arrival order; being a list, a caller
     * prepared twice appears twice and needs two releases.
     */
    private final ArrayList<MediaSource.MediaSourceCaller> sourceCallers = new ArrayList<>(1);
    /**
     * The subset of callers currently enabled; being a set, enabling a caller twice changes
     * nothing.
     */
    private final HashSet<MediaSource.MediaSourceCaller> enabledSourceCallers = new HashSet<>(1);
    private final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    private final DrmSessionEventListener.EventDispatcher drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();

    protected void enableInternal() {
    }

    protected void disableInternal() {
    }

    protected abstract void onReleased();

    protected abstract void prepareSourceInternal(TransferListener transferListener);

    /**
     * The timeline is stored before notifying so callers that prepare later receive it directly in
     * prepareSource.
     */
    protected final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        Iterator<MediaSource.MediaSourceCaller> iterator = this.sourceCallers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onSourceInfoRefreshed(this, timeline);
        }
    }

    /**
     * Dispatchers made here report window index 0 and a media time offset of 0.
     */
    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(MediaSource.MediaPeriodId mediaPeriodId) {
        return this.eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    protected final MediaSourceEventListener.EventDispatcher createEventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long offsetUs) {
        return this.eventDispatcher.withParameters(windowIndex, mediaPeriodId, offsetUs);
    }

    protected final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    protected final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    protected final boolean hasListeners() {
        return !this.enabledSourceCallers.isEmpty();
    }

    /**
     * Set by prepareSource and cleared when the last caller is released, so calling this outside
     * that span fails the state check.
     */
    protected final PlayerId getPlayerId() {
        return Assertions.checkStateNotNull(this.playerId);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener) {
        this.eventDispatcher.addEventListener(handler, mediaSourceEventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener mediaSourceEventListener) {
        this.eventDispatcher.removeEventListener(mediaSourceEventListener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmSessionEventListener drmSessionEventListener) {
        this.drmEventDispatcher.addEventListener(handler, drmSessionEventListener);
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener drmSessionEventListener) {
        this.drmEventDispatcher.removeEventListener(drmSessionEventListener);
    }

    @Override
    public final void prepareSource(MediaSource.MediaSourceCaller sourceCaller, TransferListener transferListener, PlayerId playerId) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // All callers must prepare on the looper recorded by the first one; a different looper
        // fails this argument check.
        Assertions.checkArgument(looper == null || looper == myLooper);
        this.playerId = playerId;
        Timeline timeline = this.timeline;
        this.sourceCallers.add(sourceCaller);
        // The first caller triggers preparation; later callers receive the current timeline.
        if (this.looper == null) {
            // The first caller is put into the enabled set directly, so enableInternal does not
            // run for it; preparation takes that place.
            this.looper = myLooper;
            this.enabledSourceCallers.add(sourceCaller);
            prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            enable(sourceCaller);
            sourceCaller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void enable(MediaSource.MediaSourceCaller sourceCaller) {
        // enableInternal fires only on the change from no enabled callers to one; enabling a
        // second or repeated caller adds nothing.
        boolean wasEmpty = this.enabledSourceCallers.isEmpty();
        this.enabledSourceCallers.add(sourceCaller);
        if (wasEmpty) {
            enableInternal();
        }
    }

    @Override
    public final void disable(MediaSource.MediaSourceCaller sourceCaller) {
        // disableInternal fires only when this call empties a non-empty set; disabling a caller
        // that was never enabled leaves the set and hooks untouched.
        boolean hadEnabled = !this.enabledSourceCallers.isEmpty();
        this.enabledSourceCallers.remove(sourceCaller);
        if (hadEnabled && this.enabledSourceCallers.isEmpty()) {
            disableInternal();
        }
    }

    @Override
    public final void releaseSource(MediaSource.MediaSourceCaller sourceCaller) {
        this.sourceCallers.remove(sourceCaller);
        // Releasing the last caller skips disable, so disableInternal is not called; onReleased
        // runs after the looper, timeline, player id and enabled set are reset.
        if (this.sourceCallers.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledSourceCallers.clear();
            onReleased();
            return;
        }
        // Other callers remain, so only this caller's enabled state is dropped.
        disable(sourceCaller);
    }

    @Override
    public boolean isSingleWindow() {
        return MediaSource.super.isSingleWindow();
    }

    @Override
    public Timeline getInitialTimeline() {
        return MediaSource.super.getInitialTimeline();
    }
}
