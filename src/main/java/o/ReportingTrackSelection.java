/*
 * Wraps an ExoTrackSelection and forwards every call to it unchanged, adding one behaviour. After
 * each updateSelectedTrack, it compares the delegate's selected index with the last one seen and,
 * when they differ, reports the new format and track group to a Listener. ReportingFactory builds
 * adaptive selections from the config's tuning values and wraps each one. The last-seen index
 * starts unset, so the first update whose index differs from unset, usually the very first update,
 * is reported too.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.ExoPlayerConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class ReportingTrackSelection implements ExoTrackSelection {

  // ---------------------- tracking mechanism for track change

  private int lastSelectedIndex = C.INDEX_UNSET;
  /**
   * Holds all selection state. Every query below reads from it, so the index compared in
   * updateSelectedTrack is the delegate's index.
   */
  private ExoTrackSelection delegate;

  private Listener listener;

  /**
   * Called from updateSelectedTrack, on whatever thread calls it, with the delegate's format and
   * group at that moment.
   */
  public interface Listener {
    void onTrackSelected(Format selectedFormat, TrackGroup trackGroup);
  }

  public ReportingTrackSelection(ExoTrackSelection delegate, Listener listener) {
    this.delegate = delegate;
    this.listener = listener;
  }

  public static class ReportingFactory implements ExoTrackSelection.Factory {

    private AdaptiveTrackSelection.Factory adaptiveFactory;
    /**
     * The factory holds its listener only weakly. Each created selection receives whatever the
     * reference yields at creation time and then holds that object strongly.
     */
    private WeakReference<Listener> listenerRef;

    public ReportingFactory(ExoPlayerConfig config, Listener listener) {
      // Passes the config's three duration values, its bandwidth fraction and its buffered
      // fraction in the order the adaptive factory's constructor takes them, together with the
      // default clock.
      adaptiveFactory = new AdaptiveTrackSelection.Factory(config.getMinDurationIncreaseMs(),
          config.getMaxDurationDecreaseMs(),
          config.getMinDurationRetainMs(),
          config.getBandwidthFraction(),
          config.getBufferedFraction(),
          Clock.DEFAULT);

      listenerRef = new WeakReference<>(listener);
    }

    @Override
    public ExoTrackSelection[] createTrackSelections(
        Definition[] definitions,
        BandwidthMeter bandwidthMeter,
        MediaSource.MediaPeriodId mediaPeriodId,
        Timeline timeline) {
      ExoTrackSelection[] selections = adaptiveFactory
          .createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
      ReportingTrackSelection[] reportingSelections =
          new ReportingTrackSelection[selections.length];

      for (int i = 0; i < selections.length; i++) {
        // Where the adaptive factory returned null, the entry stays null, so the returned array
        // lines up index for index with the adaptive factory's array.
        reportingSelections[i] = null;
        ExoTrackSelection s = selections[i];

        if (s != null) {
          reportingSelections[i] = new ReportingTrackSelection(s, listenerRef.get());
        }
      }

      return reportingSelections;
    }
  }

  @Override
  public void enable() {
    delegate.enable();
  }

  @Override
  public void disable() {
    delegate.disable();
  }

  @Override
  public Format getSelectedFormat() {
    return delegate.getSelectedFormat();
  }

  @Override
  public int getSelectedIndexInTrackGroup() {
    return delegate.getSelectedIndexInTrackGroup();
  }

  @Override
  public int getSelectedIndex() {
    return delegate.getSelectedIndex();
  }

  @Override
  public int getSelectionReason() {
    return delegate.getSelectionReason();
  }

  @Override
  public Object getSelectionData() {
    return delegate.getSelectionData();
  }

  @Override
  public void onPlaybackSpeed(float playbackSpeed) {
    delegate.onPlaybackSpeed(playbackSpeed);
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {

    // The delegate must update first so that the index and format read below reflect its new
    // choice. For example, a move from index 2 to index 0 is reported once, and later updates that
    // keep index 0 report nothing.
    delegate.updateSelectedTrack(playbackPositionUs, bufferedDurationUs,
        availableDurationUs, queue, mediaChunkIterators);

    if (lastSelectedIndex != getSelectedIndex()) {
      lastSelectedIndex = getSelectedIndex();
      listener.onTrackSelected(getSelectedFormat(), getTrackGroup());
    }
  }

  @Override
  public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
    return delegate.evaluateQueueSize(playbackPositionUs, queue);
  }

  @Override
  public boolean excludeTrack(int index, long exclusionDurationMs) {
    // Exclusion only changes the delegate's state; any switch it leads to is reported at the next
    // updateSelectedTrack.
    return delegate.excludeTrack(index, exclusionDurationMs);
  }

  @Override
  public boolean isTrackExcluded(int index, long nowMs) {
    return delegate.isTrackExcluded(index, nowMs);
  }

  @Override
  public void onDiscontinuity() {
    delegate.onDiscontinuity();
  }

  @Override
  public void onRebuffer() {
    delegate.onRebuffer();
  }

  @Override
  public void onPlayWhenReadyChanged(boolean playWhenReady) {
    delegate.onPlayWhenReadyChanged(playWhenReady);
  }

  @Override
  public boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk loadingChunk,
      List<? extends MediaChunk> queue) {
    return delegate.shouldCancelChunkLoad(playbackPositionUs, loadingChunk, queue);
  }

  @Override
  public long getLatestBitrateEstimate() {
    return delegate.getLatestBitrateEstimate();
  }

  @Override
  public int getType() {
    return delegate.getType();
  }

  @Override
  public TrackGroup getTrackGroup() {
    // Supplies the group that is passed to the listener on a track change.
    return delegate.getTrackGroup();
  }

  @Override
  public int length() {
    return delegate.length();
  }

  @Override
  public Format getFormat(int index) {
    return delegate.getFormat(index);
  }

  @Override
  public int getIndexInTrackGroup(int index) {
    return delegate.getIndexInTrackGroup(index);
  }

  @Override
  public int indexOf(Format format) {
    return delegate.indexOf(format);
  }

  @Override
  public int indexOf(int indexInTrackGroup) {
    return delegate.indexOf(indexInTrackGroup);
  }
}
