/*
 * Property delegate keeping a string list in a Fragment's arguments Bundle under a fixed key.
 * Reads fall back to the default when there are no arguments or no list under the key; writes
 * first create and attach a Bundle if none exists.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class StringListArgument implements ReadWriteProperty {

    private final ArrayList<String> defaultValue;

    private final String key;

    public StringListArgument(String key, ArrayList<String> defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // The casts assume use on a Fragment with an ArrayList value; anything else throws
        // ClassCastException.
        return getArgument((Fragment) thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        setArgument((Fragment) thisRef, property, (ArrayList) value);
    }

    public ArrayList<String> getArgument(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = thisRef.getArguments();
        ArrayList<String> stringArrayList = arguments == null ? null : arguments.getStringArrayList(this.key);
        // The default list itself is returned, so a caller changing it changes what later fallback
        // reads return.
        return stringArrayList == null ? this.defaultValue : stringArrayList;
    }

    public void setArgument(Fragment thisRef, KProperty<?> property, ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = thisRef.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            // Attaching the new Bundle before writing is what makes the value visible to later
            // getArguments calls.
            thisRef.setArguments(arguments);
        }
        arguments.putStringArrayList(this.key, list);
    }
}
