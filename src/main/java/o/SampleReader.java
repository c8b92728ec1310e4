/*
 * Track reader contract that reports its track type and name and reads either by format or one
 * step at a time; reads may fail with a playback exception.
 */
package o;
import androidx.media3.common.Format;

import androidx.media3.exoplayer.ExoPlaybackException;

public interface SampleReader {

  int getTrackType();

  int read(Format format) throws ExoPlaybackException;

  String getName();

  int readNext() throws ExoPlaybackException;
}
