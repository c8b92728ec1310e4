package common;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Hooks for processes other than the main one, which skip the rest of the app's start: errors
 * RxJava cannot deliver are logged instead of ending the process.
 */
public final class EarlyHooks {
  private EarlyHooks() {
  }

  public static void install() {
    if (!RxJavaPlugins.isLockdown()) {
      RxJavaPlugins.setErrorHandler(AppLog::logError);
    }
  }
}
