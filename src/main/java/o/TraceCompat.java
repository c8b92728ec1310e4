package o;

/**
 * Self-typed instrument action; each subclass supplies its provider through createProvider.
 */
abstract class TraceCompat extends SplashScreen$Impl31.InstrumentAction<TraceCompat> {
  int count;

  abstract ProcessCompat$Api16Impl<?> createProvider();
}
