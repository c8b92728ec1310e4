package o;

/**
 * Written for the first commit's caller o/MbmsHelperExtension: the interface MbmsHelperExtension extends. The caller adds no members and uses none of it.
 */
public interface SplashScreen$OnExitAnimationListener {
}
