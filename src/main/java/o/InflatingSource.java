package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;
import okio.Source;

/**
 * Decompresses raw deflate data with an {@link Inflater}.
 */
public final class InflatingSource implements Closeable {
    /**
     * If true, the inflater is reset before every read.
     */
    private final boolean resetBeforeRead;
    /**
     * The inflater that does the decompression.
     */
    private final Inflater inflater;
    /**
     * Holds the compressed bytes on their way to the inflater.
     */
    private final Buffer compressed;
    /**
     * Inflates the bytes held in {@code compressed}.
     */
    private final InflaterSource source;

    /**
     * @param resetBeforeRead if true, reset the inflater before every read.
     */
    public InflatingSource(final boolean resetBeforeRead) {
        this.resetBeforeRead = resetBeforeRead;
        compressed = new Buffer();
        // nowrap is true, so the input must be raw deflate with no zlib header or trailing
        // checksum.
        inflater = new Inflater(true);
        source = new InflaterSource((Source) compressed, inflater);
    }

    /**
     * Inflates the compressed data in {@code buffer} and writes the result back to it.
     *
     * @param buffer holds the compressed data on entry and the inflated data on return.
     * @throws IOException thrown due to IO error.
     */
    public final void read(final Buffer buffer) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // The staging buffer must be empty on entry; bytes left from an earlier call are rejected
        // with IllegalArgumentException.
        if (!(compressed.size() == 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        // Reset the inflater if we're asked to before every read.
        if (resetBeforeRead) {
            // Reset discards inflater state, so each call must then carry a self-contained deflate
            // stream.
            inflater.reset();
        }

        // Prepare the compressed bytes. Our inflater will read from 'compressed' to get input.
        compressed.writeAll((Source) buffer);
        compressed.writeInt(65535);

        // getBytesRead is cumulative across calls, so the target is the running count plus what is
        // staged now. Example: 1000 read before, 200 staged, loop until 1200.
        long currentOffset = inflater.getBytesRead();
        long expectedOffset = currentOffset + compressed.size();
        // One pass may leave staged input unconsumed, so repeat until every staged byte has
        // reached the inflater.
        do {
            source.readOrInflate(buffer, Long.MAX_VALUE);

            // We're done once the inflater has read all the bytes that were in 'compressed'.
        } while (inflater.getBytesRead() < expectedOffset);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
