package common;

/** Records a startup timing value under a key. */
public interface TimingRecorder {
  void recordTiming(String key, long value);
}
