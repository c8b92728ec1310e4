/*
 * A Consumer whose constructor takes a media event dispatcher, load event info and load data but
 * stores none of them, so each instance behaves the same and accept has no effect.
 */
package core;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class Api23Listener implements Consumer {
  public Api23Listener(MediaSourceEventListener.EventDispatcher target, LoadEventInfo loadInfo, MediaLoadData loadData) {
  }
  
  // Ignores the value.
  @Override
  public final void accept(Object value) {
  }
}
