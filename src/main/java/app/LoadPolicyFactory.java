/*
 * Builds Media3 load error handling policies through a static create method; the nested Factory
 * holds no state.
 */
package app;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicyFactory {
    public static final Factory INSTANCE = new Factory((byte) 0);

    public static final class Factory {
        private Factory() {
        }

        public static LoadErrorHandlingPolicy create(int i) {
            // The int goes straight to DefaultLoadErrorHandlingPolicy as its minimum loadable
            // retry count.
            return new DefaultLoadErrorHandlingPolicy(i);
        }

        /**
         * The byte value is ignored; this just delegates to the private constructor.
         */
        public Factory(byte b) {
            this();
        }
    }
}
