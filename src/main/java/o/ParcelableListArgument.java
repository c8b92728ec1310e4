/*
 * Kotlin property delegate that reads and writes a list of Parcelables in a Fragment's arguments
 * Bundle under one fixed key. getValue and setValue cast their untyped arguments and hand off to
 * get and set. get falls back to a default list when nothing usable is stored, and set creates the
 * arguments Bundle on first write.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

// Stores a parcelable list in the fragment's arguments under the given key.
public final class ParcelableListArgument<T extends Parcelable> implements ReadWriteProperty {
    /**
     * Returned as the same instance on every fallback read, so changes made to it show up in later
     * reads.
     */
    private final ArrayList<T> defaultValue;
    private final String key;

    @Override
    public Object getValue(Object obj, KProperty dataBindingComponent) {
        // The owner must be a Fragment; any other owner type fails the cast with
        // ClassCastException.
        return get((androidx.fragment.app.Fragment) obj, dataBindingComponent);
    }

    @Override
    public void setValue(Object obj, KProperty dataBindingComponent, Object obj2) {
        set((androidx.fragment.app.Fragment) obj, dataBindingComponent, (ArrayList) obj2);
    }

    public ParcelableListArgument(String key, ArrayList<T> defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public ArrayList<T> get(androidx.fragment.app.Fragment fragment, KProperty<?> property) {
        ArrayList<T> arrayList;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arrayList = null;
        } else {
            arrayList = arguments.getParcelableArrayList(this.key);
        }
        // The default also comes back when a null list was stored explicitly through set.
        return arrayList == null ? this.defaultValue : arrayList;
    }

    public void set(androidx.fragment.app.Fragment fragment, KProperty<?> property, ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putParcelableArrayList(this.key, arrayList);
    }
}
