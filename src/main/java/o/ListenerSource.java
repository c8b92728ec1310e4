/*
 * Contract for an onActivityCreate that also exposes its onActivityStopped listeners as a set.
 */
package o;

import java.util.Set;

public interface ListenerSource extends onActivityCreate {
    Set<onActivityStopped> listeners();
}
