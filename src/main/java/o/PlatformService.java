package o;

/** Platform services: the user session tracker. */
public interface PlatformService {
    SessionTracker getTracker();
}
