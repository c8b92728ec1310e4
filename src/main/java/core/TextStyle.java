/*
 * Immutable value holding a media period id, start, end, duration and position times in
 * microseconds, and four state flags. The constructor asserts the legal flag combinations before
 * anything is stored. withStartUs and withEndUs return this when the value is unchanged and
 * otherwise a copy with only that field replaced, so an unchanged call allocates nothing. equals
 * and hashCode cover all nine fields.
 */
package core;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

final class TextStyle {
  public final long endUs;
  
  public final boolean ended;
  
  public final boolean enabled;
  
  public final long durationUs;
  
  public final MediaSource.MediaPeriodId source;
  
  public final boolean paused;
  
  public final long positionUs;
  
  public final boolean started;
  
  public final long startUs;
  
  TextStyle(MediaSource.MediaPeriodId source, long startUs, long endUs, long durationUs, long positionUs, boolean enabled, boolean started, boolean paused, boolean ended) {
    // Legal combinations are enabled alone, or started with optional paused and ended; for example
    // enabled=true with started=true fails the third check, and ended=true with started=false
    // fails the first.
    Assertions.checkArgument(!ended || started);
    Assertions.checkArgument(!paused || started);
    Assertions.checkArgument(!enabled || !started && !paused && !ended);
    this.source = source;
    this.startUs = startUs;
    this.endUs = endUs;
    this.durationUs = durationUs;
    this.positionUs = positionUs;
    this.enabled = enabled;
    this.started = started;
    this.paused = paused;
    this.ended = ended;
  }
  
  public final TextStyle withStartUs(long startUs) {
    if (startUs == this.startUs)
      return this; 
    return new TextStyle(this.source, startUs, this.endUs, this.durationUs, this.positionUs, this.enabled, this.started, this.paused, this.ended);
  }
  
  public final TextStyle withEndUs(long endUs) {
    if (endUs == this.endUs)
      return this; 
    return new TextStyle(this.source, this.startUs, endUs, this.durationUs, this.positionUs, this.enabled, this.started, this.paused, this.ended);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null || getClass() != object.getClass())
      return false; 
    TextStyle other = (TextStyle)object;
    if (this.startUs != other.startUs || this.endUs != other.endUs || this.durationUs != other.durationUs || this.positionUs != other.positionUs || this.enabled != other.enabled || this.started != other.started)
      return false; 
    // Util.areEqual also treats two null sources as equal.
    if (this.paused != other.paused || this.ended != other.ended || !Util.areEqual(this.source, other.source))
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Each long is cast to int, keeping only its low 32 bits, so times that differ only in their
    // high bits hash alike while equals still compares the full values.
    return (((((((((this.source.hashCode() + 527) * 31 + (int)this.startUs) * 31 + (int)this.endUs) * 31 + (int)this.durationUs) * 31 + (int)this.positionUs) * 31 + (this.enabled ? 1 : 0)) * 31 + (this.started ? 1 : 0)) * 31 + (this.paused ? 1 : 0)) * 31 + (this.ended ? 1 : 0));
  }
}
