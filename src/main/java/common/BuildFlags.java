package common;

/** Build-time switches of the app's start (the proProd release build sets neither). */
public final class BuildFlags {
  public static boolean earlyInit = false;
  public static boolean deferredSetup = false;

  private BuildFlags() {
  }
}
