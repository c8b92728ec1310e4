/*
 * Adds no members of its own and only extends SplashScreen$OnExitAnimationListener.
 */
package o;

public interface MbmsHelperExtension extends SplashScreen$OnExitAnimationListener {
}
