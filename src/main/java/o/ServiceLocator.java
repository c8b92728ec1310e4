/*
 * Process-wide holder created lazily on the first getInstance call; it supplies the default
 * element finder and screen capturer, held in public fields that callers may replace.
 */
package o;

public class ServiceLocator {
    public static ServiceLocator instance;
    public FragmentLauncher elementFinder = new ElementFinderImpl();
    public ScreenCapturer screenCapturer = new ScreenCapturerImpl();

    public static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public ScreenCapturer getScreenCapturer() {
        return screenCapturer;
    }

    public FragmentLauncher getElementFinder() {
        return elementFinder;
    }
}
