package app;

import java.util.Optional;

/**
 * The Optional is empty when no listener is available.
 */
public interface PreDrawListenerSource extends BaseComponent {

    Optional<PreDrawListener> findPreDrawListener();
}
