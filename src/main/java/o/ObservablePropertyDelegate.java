package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate holding one value. The receiver argument is ignored.
 */
public abstract class ObservablePropertyDelegate<V> implements ReadWriteProperty<Object, V> {
    private V value;

    public ObservablePropertyDelegate(V v) {
        this.value = v;
    }

    @Override
    public V getValue(Object obj, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object obj, KProperty<?> property, V v) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The old value is captured before the veto check so the callback can receive it.
        V oldValue = this.value;
        // If canSetValue returns false, the value stays unchanged and onValueChanged is not
        // called.
        if (canSetValue(property, v)) {
            this.value = v;
            // The callback runs after assignment, so reading the property inside it yields the new
            // value.
            onValueChanged(property, oldValue, v);
        }
    }

    protected void onValueChanged(KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
    }

    protected boolean canSetValue(KProperty<?> property, V v) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }
}
