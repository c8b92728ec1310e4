package o;

import com.alneren.video.base.VideoSource;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sessions registered by source, newest registration winning. */
public final class SessionRegistry {
    private final Map<VideoSource, VideoSession> sessions = new LinkedHashMap<>();

    public synchronized void register(VideoSession session) {
        if (session != null) {
            sessions.put(session.getSource(), session);
        }
    }

    public synchronized VideoSession get(VideoSource source) {
        return sessions.get(source);
    }
}
