/*
 * A Consumer whose constructor takes a media event dispatcher and load data without keeping
 * either, and whose accept has no effect.
 */
package core;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class Api29Listener implements Consumer {
  public Api29Listener(MediaSourceEventListener.EventDispatcher target, MediaLoadData frameData) {
  }
  
  // Ignores the value.
  @Override
  public final void accept(Object value) {
  }
}
