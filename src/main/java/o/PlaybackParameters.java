/*
 * Holds a positive playback speed and pitch, both 1 by default, with value equality and conversion
 * to a Bundle under keys "0" and "1". The speed is also kept as a rounded integer in thousandths,
 * which scaleUs multiplies by.
 */
package o;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class PlaybackParameters implements BundleConvertible {

  public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

  public final float speed;

  public final float pitch;

  private final int speedMillis;

  static {
    BundleConvertible.Creator<PlaybackParameters> creator =
        bundle -> {
          float speed = bundle.getFloat(keyFor(0), 1f);
          float pitch = bundle.getFloat(keyFor(1), 1f);
          return new PlaybackParameters(speed, pitch);
        };
  }

  public PlaybackParameters(float speed) {
    this(speed, 1f);
  }

  public PlaybackParameters(float speed, float pitch) {
    Assertions.checkArgument(speed > 0);
    // Zero, negatives and NaN all fail these checks, since each needs a value greater than 0.
    Assertions.checkArgument(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    // Speed 1.5 gives 1500; speed 0.0004 gives 0 after rounding.
    speedMillis = Math.round(speed * 1000f);
  }

  public long scaleUs(long us) {
    // No division follows, so 2000 us at speed 1.5 returns 3,000,000; for very large inputs the
    // product wraps as long arithmetic does.
    return us * speedMillis;
  }

  public PlaybackParameters withSpeed(float speed) {
    return new PlaybackParameters(speed, pitch);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    PlaybackParameters other = (PlaybackParameters) obj;
    // Exact float comparison; hashCode uses the raw bits of the same two fields, so equal objects
    // hash alike.
    return this.speed == other.speed && this.pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    // Prints two decimals with formatting that does not depend on the device locale.
    return Util.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", new Object[]{
        speed, pitch
    });
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putFloat(keyFor(0), speed);
    bundle.putFloat(keyFor(1), pitch);
    return bundle;
  }

  private static String keyFor(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

}
