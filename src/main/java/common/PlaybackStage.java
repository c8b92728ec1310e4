/*
 * Contract for a playback stage that is prepared, fed new stream formats and data, advanced to a
 * playback position at a given speed, flushed and released.
 */
package common;

import androidx.media3.common.Format;

public interface PlaybackStage {
  void release();

  void updateStreams(Format[] streamsNewFormats, StreamData[] streamData);

  long getPositionUs();

  StageFormat getFormat();

  boolean advance(long playbackPositionUs, float playbackSpeed);

  boolean advanceWithRenderHint(long playbackPositionUs, float playbackSpeed, boolean renderHint, long presentationTimeUs);

  void prepare();

  boolean isReady();

  void flush();
}
