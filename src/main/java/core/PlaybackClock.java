/*
 * Contract for a position tracker that can reset, seek, take live settings and report progress
 * between two positions.
 */
package core;

import androidx.media3.common.MediaItem;

public interface PlaybackClock {
  long getPosition();
  
  void onSourceChanged(MediaItem.LiveConfiguration settings);
  
  void reset();
  
  void seekTo(long position);
  
  float getProgress(long start, long end);
}
