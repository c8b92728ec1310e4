/*
 * A media3 chunk that also records the index of the last item it covers, from which the next index
 * is derived.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.Chunk;

public abstract class IndexedTask extends Chunk
{
    public final long lastIndex;
    
    public IndexedTask(final DataSource source, final DataSpec spec, final Format format, final int mode, final Object data, final long startTime, final long endTime, final long lastIndex) {
        super(source, spec, 1, format, mode, data, startTime, endTime);
        this.lastIndex = lastIndex;
    }
    
    public long getNextChunkIndex() {
        long n;
        // -1 marks an unknown index and is passed through unchanged; otherwise the next index is
        // one more, so 5 gives 6.
        if (this.lastIndex != -1L) {
            n = 1L + this.lastIndex;
        }
        else {
            n = -1L;
        }
        return n;
    }
}
