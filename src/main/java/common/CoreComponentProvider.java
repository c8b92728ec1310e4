package common;

/** Gives the app-wide DI component; the Application implements it. */
public interface CoreComponentProvider {
  CoreComponent provideCoreComponent();

  /** Whether process setup is left for later (BuildFlags.deferredSetup in the app). */
  default boolean isDeferredSetup() {
    return false;
  }
}
