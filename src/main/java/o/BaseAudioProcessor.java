/*
 * Shared state for an androidx media3 AudioProcessor, with hooks for subclasses. configure records
 * a pending input format and the output format that onConfigure returns. flush makes those pending
 * formats the active inputAudioFormat and outputAudioFormat, so a subclass sees a new format only
 * after a flush. Subclasses fill a reused direct buffer taken from replaceOutputBuffer, and
 * getOutput hands it out once. reset flushes, then returns every format and buffer to the unset
 * state before it calls onReset.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Set by queueEndOfStream and cleared by flush; isEnded also needs the output to be taken.
     */
    private boolean inputEnded;
    protected AudioProcessor.AudioFormat inputAudioFormat;
    private ByteBuffer outputBuffer;
    protected AudioProcessor.AudioFormat outputAudioFormat;
    private AudioProcessor.AudioFormat pendingInputFormat;
    private AudioProcessor.AudioFormat pendingOutputFormat;
    /**
     * Reusable backing store; outputBuffer points either at this or at EMPTY_BUFFER.
     */
    private ByteBuffer buffer;

    public BaseAudioProcessor() {
        super();
        buffer = AudioProcessor.EMPTY_BUFFER;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        pendingOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
        inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        outputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Only the pending formats change here; the active formats stay as they were until
        // flush() copies them over.
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = this.onConfigure(audioFormat);
        // isActive reads the pending output format just stored, so the default onConfigure
        // (NOT_SET) leaves the processor inactive and returns NOT_SET.
        return this.isActive() ? this.pendingOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        // The buffer is handed out only once; later calls return EMPTY_BUFFER until
        // replaceOutputBuffer is called again.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // The check is by identity, so the stream is not ended until getOutput has swapped in
        // EMPTY_BUFFER, even if the pending buffer has no bytes left.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputAudioFormat = this.pendingInputFormat;
        this.outputAudioFormat = this.pendingOutputFormat;
        this.onFlush();
    }

    @Override
    public final void reset() {
        this.flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        this.pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.outputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.onReset();
    }

    /**
     * Subclasses return the output format they will produce, or throw for input they can't handle.
     */
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    protected void onQueueEndOfStream() {
    }

    protected void onFlush() {
    }

    protected void onReset() {
    }

    protected final ByteBuffer replaceOutputBuffer(int size) {
        // The buffer grows only when it is too small. A reused buffer is cleared, so its limit is
        // its full capacity: with capacity 4096 and size 1024, the limit is 4096. A new buffer has
        // capacity and limit equal to size, in native byte order.
        if(this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        }
        else {
            ((Buffer) this.buffer).clear();
        }

        this.outputBuffer = this.buffer;
        return this.buffer;
    }

    protected final boolean hasPendingOutput() {
        // True only while output handed out by replaceOutputBuffer still has unread bytes.
        return this.outputBuffer.hasRemaining();
    }
}
