package o;

/**
 * Written for its caller o/MbmsHelperExtension: the interface MbmsHelperExtension extends. The caller adds no members and uses none of it.
 */
public interface SplashScreen$OnExitAnimationListener {
}
