package o;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

/**
 * Per-track reader; both read calls can fail with ExoPlaybackException.
 */
public interface SampleReader {

  int getTrackType();

  int read(TrackFormat format) throws ExoPlaybackException;

  String getName();

  int readNext() throws ExoPlaybackException;
}
