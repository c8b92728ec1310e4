/*
 * Registry of encoders keyed by class, guarded by the instance lock. get returns the first
 * registered entry whose class is the requested class or one of its supertypes, or null when none
 * matches. Registering the same class twice keeps both entries, and the earlier one always wins.
 */
package o;
import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionPool {
    private final List<Entry<?>> entries = new ArrayList();

    public <Z> void register(Class<Z> cls, Encoder<Z> encoder) {
        synchronized (this) {
            this.entries.add(new Entry<>(cls, encoder));
        }
    }

    public <Z> Encoder<Z> get(Class<Z> cls) {
        synchronized (this) {
            int size = this.entries.size();
            // Registration order decides the result: with Object registered before String,
            // get(String.class) returns the Object encoder.
            for (int i = 0; i < size; i++) {
                Entry<?> entry = this.entries.get(i);
                if (entry.matches(cls)) {
                    // The cast is unchecked; it holds only because the matched entry's class is a
                    // supertype of the requested one.
                    return (Encoder<Z>) entry.encoder;
                }
            }
            return null;
        }
    }

    static final class Entry<T> {
        private final Class<T> type;
        final Encoder<T> encoder;

        Entry(Class<T> cls, Encoder<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }

        boolean matches(Class<?> cls) {
            return this.type.isAssignableFrom(cls);
        }
    }
}
