package common;

import o.AppContext;

/**
 * The app-wide DI component (built by CoreComponents). Components that depend on it, such as the
 * services component, read the app context from it.
 */
public interface CoreComponent {
  AppContext appContext();
}
