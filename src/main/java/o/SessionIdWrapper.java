/*
 * Holds the media log session id for the platform: from SDK 31 a Holder wraps the LogSessionId,
 * and below it no holder exists.
 */
package o;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import android.media.metrics.LogSessionId;

public final class SessionIdWrapper {
    private final Holder holder;

    static final class Holder {
        public static final Holder EMPTY;
        public final LogSessionId sessionId;

        static {
            EMPTY = new Holder(LogSessionId.LOG_SESSION_ID_NONE);
        }

        public Holder(LogSessionId logSessionId) {
            this.sessionId = logSessionId;
        }
    }

    public SessionIdWrapper() {
        this((Holder) null);
        // Building a wrapper without a holder is allowed only below SDK 31; on newer platforms
        // checkState throws.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public LogSessionId getSessionId() {
        // Throws when the wrapper has no holder, that is, when it was built by the no-argument
        // constructor.
        return Assertions.checkNotNull(this.holder).sessionId;
    }

    static {
        if (Util.SDK_INT < 31) {
            new SessionIdWrapper();
        } else {
            new SessionIdWrapper(Holder.EMPTY);
        }
    }

    private SessionIdWrapper(Holder holder) {
        this.holder = holder;
    }

    public SessionIdWrapper(LogSessionId logSessionId) {
        this(new Holder(logSessionId));
    }
}
