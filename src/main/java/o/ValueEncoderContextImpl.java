/*
 * One-shot value context: reset selects the target field and flag and rearms the context. Each
 * values call passes its single value, together with that field and flag, to the wrapped encoder
 * and returns this. A second values call before the next reset throws EncodingException.
 */
package o;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

class ValueEncoderContextImpl implements readFamily {
    private final getFileName encoder;
    private isGradient field;
    private boolean encoded = false;
    private boolean flag = false;

    ValueEncoderContextImpl(getFileName encoder) {
        this.encoder = encoder;
    }

    void reset(isGradient field, boolean flag) {
        this.encoded = false;
        this.field = field;
        this.flag = flag;
    }

    @Override
    public readFamily values(String str) throws IOException {
        checkNotEncoded();
        this.encoder.values(this.field, str, this.flag);
        return this;
    }

    @Override
    public readFamily values(boolean z) throws IOException {
        checkNotEncoded();
        this.encoder.InstrumentAction(this.field, z, this.flag);
        return this;
    }

    private void checkNotEncoded() {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // encoded is set before the encoder call, so even if the encoder throws IOException the
        // context counts as used until reset.
        this.encoded = true;
    }
}
