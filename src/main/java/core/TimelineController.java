/*
 * Keeps an ordered playlist of Track entries, each wrapping a child media source in a
 * MaskingMediaSource, and presents them as one CompositeIndex timeline. Each track's offset is the
 * sum of the window counts of the tracks before it; add, remove and move adjust the offsets, and
 * getMediaTimeline recomputes them all. prepare must run once before periods are created: it
 * prepares every child and attaches a Forwarder that maps child events to playlist window indices
 * before relaying them to the shared dispatchers. createPeriod and releasePeriod count live
 * periods per track, disabling idle children and releasing removed tracks once their last period
 * is gone.
 */
package core;

import android.os.Handler;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.CompositeIndex;
import o.SectionProvider;

final class TimelineController {
  /**
   * Identity map, so periods are matched by instance; each period from createPeriod maps to its
   * owning track until releasePeriod removes it.
   */
  private final IdentityHashMap<MediaPeriod, Track> mediaPeriodToTrack;
  /**
   * One entry per prepared track; entries leave one by one through maybeReleaseChild, or all at
   * once in release.
   */
  private final HashMap<Track, ChildSource> childSources;
  
  /**
   * Set by prepare and cleared by release; while false, added tracks are only stored and their
   * children are not prepared.
   */
  private boolean prepared;
  
  private final List<Track> tracks;
  /**
   * Resolves the track part of a concatenated period uid back to its Track in createPeriod.
   */
  private final Map<Object, Track> uidToTrack;
  /**
   * Replaced by every add, remove and move with the order the caller passes.
   */
  private ShuffleOrder shuffleOrder;
  
  private final Callback callback;
  /**
   * Both base dispatchers deliver to eventCollector on handler; the initial shuffle order has
   * length zero to match the empty playlist.
   */
  public TimelineController(Callback callback, AnalyticsCollector eventCollector, Handler handler, PlayerId playerId) {
    this.insets = playerId;
    this.callback = callback;
    this.shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(0);
    this.mediaPeriodToTrack = new IdentityHashMap<>();
    this.uidToTrack = new HashMap<>();
    this.tracks = new ArrayList<>();
    this.sequence = new MediaSourceEventListener.EventDispatcher();
    this.stateHolder = new DrmSessionEventListener.EventDispatcher();
    this.childSources = new HashMap<>();
    this.enabledTracks = new HashSet<>();
    this.sequence.addEventListener(handler, eventCollector);
    this.stateHolder.addEventListener(handler, eventCollector);
  }
  /**
   * Tracks whose children are enabled; maybeReleaseChildren disables and drops those with no live
   * period.
   */
  private final Set<Track> enabledTracks;
  /**
   * Base dispatcher for media events; each Forwarder derives per-window copies from it with
   * withParameters.
   */
  private final MediaSourceEventListener.EventDispatcher sequence;
  /**
   * PlayerId handed to every child's prepareSource.
   */
  private final PlayerId insets;
  /**
   * Base dispatcher for DRM events, re-targeted per window by Forwarder the same way as sequence.
   */
  private final DrmSessionEventListener.EventDispatcher stateHolder;
  
  /**
   * Static accessor that Forwarder uses to reach the base media dispatcher.
   */
  static MediaSourceEventListener.EventDispatcher getSequence(TimelineController controller) {
    return controller.sequence;
  }
  
  /**
   * Replaces the whole playlist: every track is removed first, so the later insert happens at
   * index 0 of an empty list.
   */
  public final Timeline addMediaSources(List<Track> list, ShuffleOrder order) {
    removeRange(0, this.tracks.size());
    return addMediaSources(this.tracks.size(), list, order);
  }
  /**
   * Transfer listener kept from prepare and passed to each child prepared afterwards, including
   * tracks added later.
   */
  private TransferListener sourceIntent;
  /**
   * An empty list leaves the shuffle order untouched and only returns the timeline.
   */
  public final Timeline addMediaSources(int index, List<Track> list, ShuffleOrder order) {
    if (!list.isEmpty()) {
      this.shuffleOrder = order;
      int position = index;
      // Example: with A (2 windows) and B (1 window, offset 2), inserting C (3 windows) at index 1
      // gives C offset 0+2=2, then shiftOffsets raises B to 5 before C is placed between them.
      while (position < list.size() + index) {
        Track track = list.get(position - index);
        if (position > 0) {
          Track previous = this.tracks.get(position - 1);
          Timeline timeline = previous.sampleQueue.getTimeline();
          // setOffset also clears removed and pendingEvents, so an inserted track starts with no
          // live periods.
          track.setOffset(previous.offset + timeline.getWindowCount());
        } else {
          track.setOffset(0);
        } 
        // Shifts the tracks from position onward before the insert, so only the tracks that will
        // follow the new one move.
        shiftOffsets(position, track.sampleQueue.getTimeline().getWindowCount());
        this.tracks.add(position, track);
        this.uidToTrack.put(track.uid, track);
        // Once prepared, a new track is prepared at once; it stays enabled only if no period is
        // live, otherwise its child is disabled until createPeriod enables it.
        if (this.prepared) {
          prepareChild(track);
          if (this.mediaPeriodToTrack.isEmpty()) {
            this.enabledTracks.add(track);
          } else {
            releaseChild(track);
          } 
        } 
        position++;
      } 
    } 
    return getMediaTimeline();
  }
  
  public final Timeline removeMediaSourceRange(int fromIndex, int toIndex, ShuffleOrder order) {
    boolean bool;
    // Valid ranges satisfy 0 <= fromIndex <= toIndex <= size; an empty range passes and only
    // replaces the shuffle order.
    if (fromIndex >= 0 && fromIndex <= toIndex && toIndex <= getSize()) {
      bool = true;
    } else {
      bool = false;
    } 
    Assertions.checkArgument(bool);
    this.shuffleOrder = order;
    removeRange(fromIndex, toIndex);
    return getMediaTimeline();
  }
  
  public final Timeline moveMediaSourceRange(int fromIndex, int toIndex, int newFromIndex, ShuffleOrder order) {
    boolean bool;
    // newFromIndex has only a lower bound checked here. Util.moveItems receives it as given.
    if (fromIndex >= 0 && fromIndex <= toIndex && toIndex <= getSize() && newFromIndex >= 0) {
      bool = true;
    } else {
      bool = false;
    } 
    Assertions.checkArgument(bool);
    this.shuffleOrder = order;
    // An empty range or an unchanged start leaves the order as it is.
    if (fromIndex != toIndex) {
      if (fromIndex == newFromIndex)
        return getMediaTimeline(); 
      // Only tracks between the lower start and the last position touched need new offsets; moving
      // [1,3) to 0 gives start 0 and end max(3-1+0-1, 2)=2.
      int start = Math.min(fromIndex, newFromIndex);
      int end = Math.max(toIndex - fromIndex + newFromIndex - 1, toIndex - 1);
      // Read before the move: since no track before start changes, this is the window total
      // preceding start.
      int offset = this.tracks.get(start).offset;
      Util.moveItems(this.tracks, fromIndex, toIndex, newFromIndex);
      while (start <= end) {
        Track track = this.tracks.get(start);
        track.offset = offset;
        offset += track.sampleQueue.getTimeline().getWindowCount();
        start++;
      } 
      return getMediaTimeline();
    } 
    return getMediaTimeline();
  }
  
  public final boolean isPrepared() {
    return this.prepared;
  }
  
  public final int getSize() {
    return this.tracks.size();
  }
  
  public final Timeline setShuffleOrder(ShuffleOrder order) {
    int size = getSize();
    // A length mismatch is replaced by an order of the right size, cleared and then refilled with
    // size entries from index 0.
    if (order.getLength() != size)
      order = order.cloneAndClear().cloneAndInsert(0, size); 
    this.shuffleOrder = order;
    return getMediaTimeline();
  }
  
  public final void prepare(TransferListener listener) {
    boolean bool;
    if (!this.prepared) {
      bool = true;
    } else {
      bool = false;
    } 
    // prepare may run only once until release clears the flag.
    Assertions.checkState(bool);
    this.sourceIntent = listener;
    int index = 0;
    while (index < this.tracks.size()) {
      Track track = this.tracks.get(index);
      prepareChild(track);
      // Every track starts enabled; the first createPeriod then disables children with no live
      // period.
      this.enabledTracks.add(track);
      index++;
    } 
    this.prepared = true;
  }
  
  public final MediaPeriod createPeriod(MediaSource.MediaPeriodId periodId, Allocator allocator, long startPosition) {
    // The period uid is split in two: the first part selects the track, the second becomes the
    // child's own period uid.
    Object object = toCombinedUid(periodId.periodUid);
    MediaSource.MediaPeriodId childPeriodId = periodId.copyWithPeriodUid(toChildUid(periodId.periodUid));
    // Fails when the uid belongs to no current track.
    Track track = Assertions.checkNotNull(this.uidToTrack.get(object));
    enableTrack(track);
    // Recording the child id keeps this track enabled and keeps a removed track's child from being
    // released.
    track.pendingEvents.add(childPeriodId);
    MaskingMediaPeriod period = track.sampleQueue.createPeriod(childPeriodId, allocator, startPosition);
    this.mediaPeriodToTrack.put(period, track);
    // Runs after this track is enabled and recorded, so only other tracks without live periods are
    // disabled.
    maybeReleaseChildren();
    return period;
  }
  
  public final void releasePeriod(MediaPeriod period) {
    // Fails for a period not created here or already released.
    Track track = Assertions.checkNotNull(this.mediaPeriodToTrack.remove(period));
    track.sampleQueue.releasePeriod(period);
    track.pendingEvents.remove(((MaskingMediaPeriod)period).id);
    // When no period is left, children stay enabled; disabling happens only while other periods
    // are live.
    if (!this.mediaPeriodToTrack.isEmpty())
      maybeReleaseChildren(); 
    // A removed track is fully released once this was its last live period.
    maybeReleaseChild(track);
  }
  
  public final void release() {
    // A failing releaseSource is logged and its listeners are still removed, so one bad child does
    // not stop the rest; tracks stay in the list, so prepare can run again.
    Iterator<ChildSource> iterator = this.childSources.values().iterator();
    while (iterator.hasNext()) {
      ChildSource childSource = iterator.next();
      try {
        childSource.source.releaseSource(childSource.sourceHandle);
      } catch (RuntimeException runtimeException) {
        Log.e("MediaSourceList", "Failed to release child source.", runtimeException);
      } 
      childSource.source.removeEventListener(childSource.forwarder);
      childSource.source.removeDrmEventListener(childSource.forwarder);
    } 
    this.childSources.clear();
    this.enabledTracks.clear();
    this.prepared = false;
  }
  
  /**
   * Offsets are recomputed as a running sum; window counts 2, 1, 3 give offsets 0, 2, 3.
   */
  public final Timeline getMediaTimeline() {
    if (this.tracks.isEmpty())
      return Timeline.EMPTY; 
    int offset = 0;
    for (int index = 0; index < this.tracks.size(); index++) {
      Track track = this.tracks.get(index);
      track.offset = offset;
      offset += track.sampleQueue.getTimeline().getWindowCount();
    } 
    return new CompositeIndex(this.tracks, this.shuffleOrder);
  }
  
  /**
   * The track is marked enabled even when no child is prepared; the child is enabled only if one
   * exists.
   */
  private void enableTrack(Track track) {
    this.enabledTracks.add(track);
    ChildSource childSource = this.childSources.get(track);
    if (childSource != null)
      childSource.source.enable(childSource.sourceHandle); 
  }
  
  /**
   * Disables children but leaves them prepared in childSources, so enableTrack can turn them on
   * again.
   */
  private void maybeReleaseChildren() {
    Iterator<Track> iterator = this.enabledTracks.iterator();
    while (iterator.hasNext()) {
      Track track = iterator.next();
      if (track.pendingEvents.isEmpty()) {
        releaseChild(track);
        iterator.remove();
      } 
    } 
  }
  
  /**
   * Only disables the child; it stays prepared and registered.
   */
  private void releaseChild(Track track) {
    ChildSource childSource = this.childSources.get(track);
    if (childSource != null)
      childSource.source.disable(childSource.sourceHandle); 
  }
  
  /**
   * Walks from the top index down so lower indices stay valid during removal; a removed track with
   * live periods stays prepared until releasePeriod frees it.
   */
  private void removeRange(int fromIndex, int toIndex) {
    int i = toIndex;
    while (--i >= fromIndex) {
      Track track = this.tracks.remove(i);
      this.uidToTrack.remove(track.uid);
      shiftOffsets(i, -track.sampleQueue.getTimeline().getWindowCount());
      track.removed = true;
      if (this.prepared)
        maybeReleaseChild(track); 
    } 
  }
  
  /**
   * Adds delta to the offset of each track from start to the end of the list.
   */
  private void shiftOffsets(int start, int delta) {
    while (start < this.tracks.size()) {
      this.tracks.get(start).offset += delta;
      start++;
    } 
  }
  
  /**
   * Matches by window sequence number among the track's live periods and returns the id with its
   * uid re-prefixed by the track uid, or null when none match.
   */
  private static MediaSource.MediaPeriodId findPeriodInTrack(Track track, MediaSource.MediaPeriodId periodId) {
    for (int i = 0; i < track.pendingEvents.size(); i++) {
      if (track.pendingEvents.get(i).windowSequenceNumber == periodId.windowSequenceNumber)
        return periodId.copyWithPeriodUid(combineUid(track, periodId.periodUid)); 
    } 
    return null;
  }
  
  /**
   * Maps a child window index to the playlist; window 1 of a track at offset 2 becomes window 3.
   */
  private static int toAbsolute(Track track, int index) {
    return index + track.offset;
  }
  
  /**
   * Listeners are attached before prepareSource, so events raised during preparation already reach
   * the forwarder.
   */
  private void prepareChild(Track track) {
    MediaSource source = track.sampleQueue;
    ChildSourceCaller caller = new ChildSourceCaller(this);
    Forwarder forwarder = new Forwarder(track);
    this.childSources.put(track, new ChildSource(source, caller, forwarder));
    source.addEventListener(Util.createHandlerForCurrentOrMainLooper(), forwarder);
    source.addDrmEventListener(Util.createHandlerForCurrentOrMainLooper(), forwarder);
    source.prepareSource(caller, this.sourceIntent, this.insets);
  }
  
  /**
   * Relays to the callback given at construction.
   */
  void notifyChanged() {
    this.callback.onUpdate();
  }
  
  /**
   * Releases only tracks that are both removed and free of live periods; checkNotNull fails if the
   * child was never prepared or is already gone.
   */
  private void maybeReleaseChild(Track track) {
    if (track.removed && track.pendingEvents.isEmpty()) {
      ChildSource childSource = Assertions.checkNotNull(this.childSources.remove(track));
      childSource.source.releaseSource(childSource.sourceHandle);
      childSource.source.removeEventListener(childSource.forwarder);
      childSource.source.removeDrmEventListener(childSource.forwarder);
      this.enabledTracks.remove(track);
    } 
  }
  
  private static Object toCombinedUid(Object uid) {
    return CompositeIndex.getChildTimelineUidFromConcatenatedUid(uid);
  }
  
  private static Object toChildUid(Object uid) {
    return CompositeIndex.getChildPeriodUidFromConcatenatedUid(uid);
  }
  
  private static Object combineUid(Track track, Object uid) {
    return CompositeIndex.getConcatenatedUid(track.uid, uid);
  }
  
  /**
   * One per prepared track, listening to both media and DRM events of its child; each callback
   * first runs shouldForward, which may swap in re-targeted dispatchers, then relays on them.
   */
  final class Forwarder implements MediaSourceEventListener, DrmSessionEventListener {
    final TimelineController outer;
    private MediaSourceEventListener.EventDispatcher sequenceSink;
    private final TimelineController.Track track;
    private DrmSessionEventListener.EventDispatcher stateSink;
    
    public Forwarder(TimelineController.Track track) {
      this.outer = TimelineController.this;
      // Starts on the base dispatchers; shouldForward replaces them with window-specific copies.
      this.sequenceSink = TimelineController.getSequence(TimelineController.this);
      this.stateSink = TimelineController.this.stateHolder;
      this.track = track;
    }
    
    @Override
    public final void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
      // Events for periods that are not live in this track are dropped here, as in every callback
      // below.
      if (shouldForward(windowIndex, periodId))
        this.sequenceSink.loadStarted(loadInfo, loadData); 
    }
    
    @Override
    public final void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
      if (shouldForward(windowIndex, periodId))
        this.sequenceSink.loadCompleted(loadInfo, loadData); 
    }
    
    @Override
    public final void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
      if (shouldForward(windowIndex, periodId))
        this.sequenceSink.loadCanceled(loadInfo, loadData); 
    }
    
    @Override
    public final void onLoadError(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean canceled) {
      if (shouldForward(windowIndex, periodId))
        this.sequenceSink.loadError(loadInfo, loadData, error, canceled); 
    }
    
    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
      if (shouldForward(windowIndex, periodId))
        this.sequenceSink.upstreamDiscarded(loadData); 
    }
    
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
      if (shouldForward(windowIndex, periodId))
        this.sequenceSink.downstreamFormatChanged(loadData); 
    }
    
    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId periodId, int state) {
      if (shouldForward(windowIndex, periodId))
        this.stateSink.drmSessionAcquired(state); 
    }
    
    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId periodId) {
      if (shouldForward(windowIndex, periodId))
        this.stateSink.drmKeysLoaded(); 
    }
    
    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId periodId, Exception error) {
      if (shouldForward(windowIndex, periodId))
        this.stateSink.drmSessionManagerError(error); 
    }
    
    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId periodId) {
      if (shouldForward(windowIndex, periodId))
        this.stateSink.drmKeysRestored(); 
    }
    
    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId periodId) {
      if (shouldForward(windowIndex, periodId))
        this.stateSink.drmKeysRemoved(); 
    }
    
    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaSource.MediaPeriodId periodId) {
      if (shouldForward(windowIndex, periodId))
        this.stateSink.drmSessionReleased(); 
    }
    
    // Maps the child's window index and period id into the playlist, refreshing the dispatchers
    // when they change; returns false when the period does not belong to this track.
    private boolean shouldForward(int windowIndex, MediaSource.MediaPeriodId periodId) {
      MediaSource.MediaPeriodId childPeriodId = null;
      // A null periodId is forwarded with a null id and only the window index mapped.
      if (periodId != null) {
        childPeriodId = TimelineController.findPeriodInTrack(this.track, periodId);
        if (childPeriodId == null)
          return false; 
      } 
      windowIndex = TimelineController.toAbsolute(this.track, windowIndex);
      // Dispatchers are rebuilt only when the window or period changes, so repeated events reuse
      // them; the media time offset is 0.
      if (this.sequenceSink.windowIndex != windowIndex || !Util.areEqual(this.sequenceSink.mediaPeriodId, childPeriodId))
        this.sequenceSink = TimelineController.getSequence(this.outer).withParameters(windowIndex, childPeriodId, 0L); 
      if (this.stateSink.windowIndex != windowIndex || !Util.areEqual(this.stateSink.mediaPeriodId, childPeriodId))
        this.stateSink = this.outer.stateHolder.withParameters(windowIndex, childPeriodId); 
      return true;
    }
  }
  
  /**
   * Per prepared track: the source, the caller used to prepare, enable, disable and release it,
   * and the forwarder to unregister.
   */
  static final class ChildSource {
    public final MediaSource source;
    
    public final TimelineController.Forwarder forwarder;
    
    public final MediaSource.MediaSourceCaller sourceHandle;
    
    public ChildSource(MediaSource source, MediaSource.MediaSourceCaller sourceHandle, TimelineController.Forwarder forwarder) {
      this.source = source;
      this.sourceHandle = sourceHandle;
      this.forwarder = forwarder;
    }
  }
  
  /**
   * Playlist entry exposing its uid and current timeline to CompositeIndex.
   */
  static final class Track implements SectionProvider {
    public final MaskingMediaSource sampleQueue;
    
    /**
     * Child period ids of periods created by createPeriod and not yet released; an empty list
     * means the track is idle.
     */
    public final List<MediaSource.MediaPeriodId> pendingEvents;
    
    /**
     * A fresh Object per track, so every uid is distinct by identity.
     */
    public final Object uid;
    
    /**
     * Set by removeRange and cleared by setOffset; a removed track is released once idle.
     */
    public boolean removed;
    
    /**
     * Playlist index of this track's first window.
     */
    public int offset;
    
    public Track(MediaSource source, boolean flag) {
      this.sampleQueue = new MaskingMediaSource(source, flag);
      this.pendingEvents = new ArrayList<>();
      this.uid = new Object();
    }
    
    public final void setOffset(int offset) {
      this.offset = offset;
      this.removed = false;
      this.pendingEvents.clear();
    }
    
    @Override
    public final Object getUid() {
      return this.uid;
    }
    
    @Override
    public final Timeline getTimeline() {
      return this.sampleQueue.getTimeline();
    }
  }
  
  /**
   * Notified through notifyChanged.
   */
  public static interface Callback {
    void onUpdate();
  }
}
