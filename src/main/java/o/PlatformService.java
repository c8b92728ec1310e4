package o;

/** Platform services: the user session tracker. */
public interface PlatformService {
    SessionTracker getTracker();

    /** Opens the video partner's home (Alneren). */
    void openAlneRen();
}
