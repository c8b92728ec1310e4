/*
 * Supplies the ReactInstanceManager that callers use as their source.
 */
package common;

import com.facebook.react.ReactInstanceManager;

public interface SourceProvider {
    ReactInstanceManager getSource();
}
