package common;

/** Work done as early as possible in the process when BuildFlags.earlyInit is set: the start time. */
public final class EarlyInitializer {
  public static final EarlyInitializer INSTANCE = new EarlyInitializer();

  static {
    PerfMarkers.INSTANCE.mark("EARLY_INIT");
  }

  private EarlyInitializer() {
  }
}
