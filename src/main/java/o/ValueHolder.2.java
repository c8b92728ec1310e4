package o;

/**
 * Property delegate holding one value. The receiver argument is ignored.
 */
public abstract class ValueHolder<V> implements addOnPropertyChangedCallback<Object, V> {
    private V value;

    public ValueHolder(V v) {
        this.value = v;
    }

    @Override
    public V getValue(Object obj, DataBindingComponent<?> property) {
        isEdgeTouched.$values(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object obj, DataBindingComponent<?> property, V v) {
        isEdgeTouched.$values(property, "property");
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

    protected void onValueChanged(DataBindingComponent<?> property, V oldValue, V newValue) {
        isEdgeTouched.$values(property, "property");
    }

    protected boolean canSetValue(DataBindingComponent<?> property, V v) {
        isEdgeTouched.$values(property, "property");
        return true;
    }
}
