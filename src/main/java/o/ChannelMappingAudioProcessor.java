/*
 * Remaps or selects the channels of PCM audio whose encoding is 2 and whose samples are read as
 * two-byte shorts. A caller stores an index array with setOutputIndices; onConfigure checks it
 * against the input format and decides whether the processor does any work; queueInput builds each
 * output frame from the chosen input samples. queueInput reads pendingOutputIndices, which only
 * onFlush fills from outputIndices, so a new mapping takes effect after the next flush. onReset
 * clears both arrays.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Assertions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    private int[] outputIndices;
    private int[] pendingOutputIndices;

    public final void setOutputIndices(int[] iArr) {
        this.outputIndices = iArr;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int[] iArr = this.outputIndices;
        if (iArr == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
        if (inputFormat.encoding == 2) {
            // z starts true when the output channel count differs and turns true for any index
            // that is not the identity. Input stereo with {1,0} swaps the channels and is active;
            // {0,1} changes nothing, so NOT_SET is returned and the processor stays inactive; {0}
            // gives an active mono output.
            boolean z = inputFormat.channelCount != iArr.length;
            for (int i = 0; i < iArr.length; i++) {
                int i2 = iArr[i];
                // An index at or past the input channel count would read beyond the frame, so the
                // format is rejected instead.
                if (i2 < inputFormat.channelCount) {
                    z |= i2 != i;
                } else {
                    throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
                }
            }
            return z ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, iArr.length, 2) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // Throws if no flush has run since construction or the last reset, because only onFlush
        // fills this array.
        int[] indices = Assertions.checkNotNull(this.pendingOutputIndices);
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is the frame count times the output frame size. For 400 input bytes of
        // stereo at 4 bytes per frame, that is 100 frames, and a mono output at 2 bytes per frame
        // needs 200 bytes.
        ByteBuffer buffer = replaceOutputBuffer(((limit - position) / this.inputAudioFormat.bytesPerFrame) * this.outputAudioFormat.bytesPerFrame);
        // Copy the selected 16-bit samples of each input frame into the output frame.
        while (position < limit) {
            for (int i : indices) {
                // Channel i of the current frame starts i * 2 bytes after the frame start.
                buffer.putShort(byteBuffer.getShort(position + (i * 2)));
            }
            position += this.inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) buffer).flip();
    }

    @Override
    protected final void onFlush() {
        this.pendingOutputIndices = this.outputIndices;
    }

    @Override
    protected final void onReset() {
        this.pendingOutputIndices = null;
        this.outputIndices = null;
    }
}
