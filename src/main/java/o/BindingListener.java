package o;

/**
 * The setter also acts as a two-argument function returning EmptyResult.
 */
public interface BindingListener<T, V> extends ObjectValueAccessor<T, V>, MutableValueAccessor<V>
{
    Setter<T, V> getSetter();
    
    public interface Setter<T, V> extends MutableValueAccessor.Setter<V>, TwoArgFunction<T, V, EmptyResult>
    {
    }
}
