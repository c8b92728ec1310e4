/*
 * Declares a generic registry type with a nested empty Observer interface and a package-private
 * constructor.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

public final class ListenerRegistry<L> {
    static {
        Logger.getLogger(ListenerRegistry.class.getName());
    }

    public interface Observer<L> {
    }

    ListenerRegistry() {
        Collections.synchronizedList(new ArrayList<>());
    }
}
