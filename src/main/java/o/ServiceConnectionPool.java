package o;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionPool {
    private final List<Entry<?>> entries = new ArrayList();

    /**
     * Duplicates are kept. An earlier entry shadows a later one for any class both match.
     */
    public <Z> void register(Class<Z> cls, CustomTabsClient$2$1<Z> encoder) {
        synchronized (this) {
            this.entries.add(new Entry<>(cls, encoder));
        }
    }

    /**
     * The first entry whose type equals cls or is a supertype of it wins, so registration order
     * decides between overlapping types. Returns null if nothing matches.
     */
    public <Z> CustomTabsClient$2$1<Z> get(Class<Z> cls) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                Entry<?> entry = this.entries.get(i);
                if (entry.matches(cls)) {
                    return (CustomTabsClient$2$1<Z>) entry.encoder;
                }
            }
            return null;
        }
    }

    static final class Entry<T> {
        private final Class<T> type;
        final CustomTabsClient$2$1<T> encoder;

        Entry(Class<T> cls, CustomTabsClient$2$1<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }

        boolean matches(Class<?> cls) {
            return this.type.isAssignableFrom(cls);
        }
    }
}
