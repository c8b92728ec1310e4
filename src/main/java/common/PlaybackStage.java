package common;

public interface PlaybackStage {
  void release();

  void updateStreams(StreamFormat[] streamsNewFormats, StreamData[] streamData);

  long getPositionUs();

  StageFormat getFormat();

  boolean advance(long playbackPositionUs, float playbackSpeed);

  boolean advanceWithRenderHint(long playbackPositionUs, float playbackSpeed, boolean renderHint, long presentationTimeUs);

  void prepare();

  boolean isReady();

  void flush();
}
