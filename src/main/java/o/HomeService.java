package o;

/** The home screen's service: the launcher tells it when the home screen has loaded and when it resumes. */
public interface HomeService {
    void onScreenLoaded();

    void onResumed();
}
