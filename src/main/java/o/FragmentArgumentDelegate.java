/*
 * Backs a Fragment property with one entry, under a fixed key, in that fragment's arguments
 * Bundle. Reads return the stored value cast to T, or null when there is no Bundle or no entry.
 * Writes create the Bundle on first use, store non-null values and remove the key for null. The
 * untyped ReadWriteProperty overrides cast the receiver to Fragment and forward to the typed
 * methods.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FragmentArgumentDelegate<T> implements ReadWriteProperty {
    private final String key;

    public FragmentArgumentDelegate(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
    }

    public T getValue(Fragment fragment, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        // A missing Bundle and a missing key both give null. The cast to T is unchecked, so a
        // wrong stored type only fails where the caller uses the value.
        Object obj = arguments == null ? null : arguments.get(this.key);
        if (obj != null) {
            return (T) obj;
        }
        return null;
    }

    public void setValue(Fragment fragment, KProperty<?> property, T t) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        // The new Bundle is attached to the fragment before anything is put into it, so the entry
        // written below belongs to the fragment's arguments.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // marker stays null only when t is null, and that sends control to removing the key rather
        // than storing a null.
        Unit marker = null;
        if (t != null) {
            arguments.putAll(BundleKt.bundleOf(TuplesKt.to(this.key, t)));
            marker = Unit.INSTANCE;
        }
        if (marker == null) {
            arguments.remove(this.key);
        }
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        // The cast to Fragment throws ClassCastException if this delegate is used on a property of
        // another receiver type.
        return getValue((Fragment) obj, property);
    }

    @Override
    public void setValue(Object obj, KProperty property, Object obj2) {
        setValue((Fragment) obj, property, (T) obj2);
    }
}
