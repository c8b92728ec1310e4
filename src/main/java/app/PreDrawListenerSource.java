/*
 * Offers a pre-draw listener that may be absent, returned as an Optional.
 */
package app;

import java.util.Optional;

public interface PreDrawListenerSource extends o.RtlLocale {

    Optional<o.PreDrawListener> findPreDrawListener();
}
