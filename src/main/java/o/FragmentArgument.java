/*
 * Kotlin property delegate that keeps a value in a Fragment's arguments Bundle under a fixed key.
 * Reads return the stored value, or the default when the Fragment has no arguments or lacks the
 * key. Writes first attach a new Bundle if none exists, then store the single entry.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FragmentArgument<T> implements ReadWriteProperty {
    private final String key;
    private final T defaultValue;

    /**
     * checkNotNullParameter throws on a null argument, so defaultValue is never null and get never
     * returns null.
     */
    public FragmentArgument(String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return get((Fragment) thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        set((Fragment) thisRef, property, (T) value);
    }

    public T get(Fragment fragment, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        Object obj = null;
        Object value = arguments == null ? null : arguments.get(this.key);
        if (value != null) {
            obj = value;
        }
        return obj == null ? this.defaultValue : (T) obj;
    }

    public void set(Fragment fragment, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        Bundle arguments = fragment.getArguments();
        Bundle bundle = arguments;
        if (arguments == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        // bundleOf chooses the typed put from the value's runtime type, and putAll replaces any
        // earlier value under the same key.
        bundle.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>(this.key, value)));
    }
}
