/*
 * Media3 renderer that reads metadata samples from its stream, decodes them, and delivers each
 * decoded Metadata to a MetadataOutput once playback reaches its timestamp. readSample holds at
 * most one pending Metadata at a time: it decodes with the decoder made in onStreamChanged and
 * flattens wrapped entries through decodeMetadata. maybeOutputPending releases the pending item
 * when it is due. Delivery goes through a Handler on the given looper when there is one, and
 * otherwise goes straight to the output on the rendering thread.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import java.util.ArrayList;
import java.util.List;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    private MetadataDecoder decoder;
    private boolean inputEnded;
    private final MetadataInputBuffer buffer;
    private final Handler outputHandler;
    private final MetadataOutput output;
    private final MetadataDecoderFactory decoderFactory;
    private Metadata pendingMetadata;
    private boolean outputEnded;
    private long streamOffsetUs;
    private long pendingMetadataTimeUs;

    @Override
    public boolean isReady() {
        // Metadata never holds back playback, so the renderer always reports ready.
        return true;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    public MetadataRenderer(MetadataOutput output, Looper looper) {
        this(output, looper, MetadataDecoderFactory.DEFAULT);
    }

    public MetadataRenderer(MetadataOutput output, Looper looper, MetadataDecoderFactory decoderFactory) {
        super(5);
        this.output = Assertions.checkNotNull(output);
        // With a null looper no handler is made, and dispatchMetadata calls the output directly.
        this.outputHandler = looper == null ? null : Util.createHandler(looper, this);
        this.decoderFactory = Assertions.checkNotNull(decoderFactory);
        this.buffer = new MetadataInputBuffer();
        // The same sentinel time is written back whenever the pending metadata is cleared.
        this.pendingMetadataTimeUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(Format format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // The support level returned depends on whether the format's cryptoType is zero;
            // formats the factory cannot decode get create(0).
            return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
        }
        return RendererCapabilities.create(0);
    }

    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // Only the first format of the new stream chooses the decoder.
        this.decoder = this.decoderFactory.createDecoder(formats[0]);
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) {
        this.pendingMetadata = null;
        this.pendingMetadataTimeUs = -9223372036854775807L;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean hasOutput = true;
        while (hasOutput) {
            readSample();
            hasOutput = maybeOutputPending(positionUs);
        }
    }

    // Entries that wrap another metadata format are decoded recursively; the rest are kept as they are.
    private void decodeMetadata(Metadata metadata, List<Metadata.Entry> list) {
        // Recursion flattens nested wrapping, so an entry wrapping a format that itself wraps
        // another ends up as leaf entries in the same list.
        for (int i = 0; i < metadata.length(); i++) {
            Format format = metadata.get(i).getWrappedMetadataFormat();
            if (format == null || !this.decoderFactory.supportsFormat(format)) {
                list.add(metadata.get(i));
            } else {
                MetadataDecoder entryDecoder = this.decoderFactory.createDecoder(format);
                byte[] bytes = Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
                this.buffer.clear();
                this.buffer.ensureSpaceForWrite(bytes.length);
                Util.castNonNull(this.buffer.data).put(bytes);
                this.buffer.flip();
                Metadata decoded = entryDecoder.decode(this.buffer);
                if (decoded != null) {
                    decodeMetadata(decoded, list);
                }
            }
        }
    }

    @Override
    protected void onDisabled() {
        this.pendingMetadata = null;
        this.pendingMetadataTimeUs = -9223372036854775807L;
        // With the decoder cleared, onStreamChanged must supply a new one before samples are
        // decoded again.
        this.decoder = null;
    }

    @Override
    public boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only code 0, as sent by dispatchMetadata, is accepted, and this runs on the handler's
        // looper thread.
        if (message.what == 0) {
            outputMetadata((Metadata) message.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    private void readSample() {
        // Reading pauses while a decoded item waits for its time, so the source is never read more
        // than one sample ahead.
        if (!this.inputEnded && this.pendingMetadata == null) {
            this.buffer.clear();
            FormatHolder formatHolder = getFormatHolder();
            int result = readSource(formatHolder, this.buffer, 0);
            if (result == -4) {
                if (this.buffer.isEndOfStream()) {
                    this.inputEnded = true;
                    return;
                }
                // The offset taken from the most recent format is stamped on the buffer before
                // decoding.
                this.buffer.subsampleOffsetUs = this.streamOffsetUs;
                this.buffer.flip();
                Metadata metadata = Util.castNonNull(this.decoder).decode(this.buffer);
                if (metadata != null) {
                    ArrayList arrayList = new ArrayList(metadata.length());
                    decodeMetadata(metadata, arrayList);
                    // A sample whose entries all flatten to nothing is dropped, and no pending
                    // item is set.
                    if (!arrayList.isEmpty()) {
                        this.pendingMetadata = new Metadata(arrayList);
                        this.pendingMetadataTimeUs = this.buffer.timeUs;
                        return;
                    }
                    return;
                }
                return;
            }
            // This result carries a new format rather than a sample, so only the stream offset is
            // updated.
            if (result == -5) {
                this.streamOffsetUs = Assertions.checkNotNull(formatHolder.format).subsampleOffsetUs;
            }
        }
    }

    private boolean maybeOutputPending(long positionUs) {
        boolean z = false;
        // An item timed after positionUs stays pending for a later render call.
        if (this.pendingMetadata == null || this.pendingMetadataTimeUs > positionUs) {
            z = false;
        } else {
            dispatchMetadata(this.pendingMetadata);
            this.pendingMetadata = null;
            this.pendingMetadataTimeUs = -9223372036854775807L;
            z = true;
        }
        // Ending is signalled only after input has ended and the last pending item has gone out,
        // so isEnded stays false while one waits.
        if (this.inputEnded && this.pendingMetadata == null) {
            this.outputEnded = true;
        }
        return z;
    }

    private void dispatchMetadata(Metadata metadata) {
        Handler handler = this.outputHandler;
        if (handler != null) {
            handler.obtainMessage(0, metadata).sendToTarget();
        } else {
            outputMetadata(metadata);
        }
    }

    private void outputMetadata(Metadata metadata) {
        this.output.onMetadata(metadata);
    }
}
