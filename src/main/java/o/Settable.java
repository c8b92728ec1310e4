/*
 * Kotlin mutable zero-argument property type whose setter is also a one-argument function
 * returning Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty0;

public interface Settable<V> extends KProperty0<V>, KMutableProperty<V> {
    Setter<V> getSetter();

    public interface Setter<V> extends KMutableProperty.Setter<V>, Function1<V, Unit> {
    }
}
