/*
 * Interface for a loader that is prepared asynchronously and reports through Callback.onPrepared.
 * It then exposes its track groups, accepts track selections with sample streams, seeks, adjusts
 * seek positions and discards buffered data. Its loading-progress methods override those of
 * SequentialLoader, whose callback type is bound here to PreparableLoader.
 */
package common;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;

public interface PreparableLoader extends SequentialLoader
{
    long position();
    
    @Override
    long nextPosition();
    
    void discardUpTo(final long p0, final boolean p1);
    
    @Override
    boolean continueTo(final long p0);
    
    long seekTo(final long p0);
    
    void prepare(final Callback p0, final long p1);
    
    @Override
    boolean isBusy();
    
    @Override
    long bufferedPosition();
    
    TrackGroupArray groups();
    
    long adjustedSeekPosition(final long p0, final SeekParameters p1);
    
    long select(final ExoTrackSelection[] p0, final boolean[] p1, final SampleStream[] p2, final boolean[] p3, final long p4);
    
    @Override
    void reevaluate(final long p0);
    
    void flush() throws IOException;
    
    public interface Callback extends SequentialLoader.Callback<PreparableLoader>
    {
        void onPrepared(final PreparableLoader p0);
    }
}
