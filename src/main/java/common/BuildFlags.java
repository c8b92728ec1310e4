package common;

/** Build-time switches of the app's start (the proProd release build sets neither). */
public final class BuildFlags {
  public static boolean earlyInit = false;
  public static boolean deferredSetup = false;
  /** Automator (UI-test) and perf builds serve chat from stored mock data (core.ISendbirdStore). */
  public static boolean isAutomatorBuild = false;
  public static boolean isPerfBuild = false;
  /** Debug builds with PT file logs let the dashboard's stored flag values override remote ones (o.DashboardFeatureFlags). */
  public static Boolean isPtFileLogsEnable = false;
  /**
   * The build installed from the website (its own APK self-update, split APKs per ABI): the
   * force_app_install_from_web flag forces its update (o/SplitApkHelper.isForceUpdate).
   */
  public static boolean isWebBuild = true;

  private BuildFlags() {
  }
}
