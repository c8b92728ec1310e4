package o;

/** The type o/PlaybackEventListener names; no member of it is used. */
public interface PlaybackEvent {
}
