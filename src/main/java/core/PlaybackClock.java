package core;

/**
 * Clock that reports, seeks, resets and converts a position range into progress.
 */
public interface PlaybackClock {
  long getPosition();
  
  void onSourceChanged(SourceItem.Settings settings);
  
  void reset();
  
  void seekTo(long position);
  
  float getProgress(long start, long end);
}
