/*
 * Joins Kotlin's receiver-bound and mutable property types, narrowing the setter to one also
 * callable as a receiver-value function.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty1;

public interface BindingListener<T, V> extends KProperty1<T, V>, KMutableProperty<V>
{
    Setter<T, V> getSetter();
    
    public interface Setter<T, V> extends KMutableProperty.Setter<V>, Function2<T, V, Unit>
    {
    }
}
