/*
 * Supplies ProvidedInstance objects. shared returns the single SharedInstance held by the nested
 * Holder, while get, getInstance and newInstance each create a new ProvidedInstance on every call.
 */
package o;

public final class SharedInstance implements ValueSource
{
    @Override
    public Object get() {
        return getInstance();
    }
    
    public static ProvidedInstance getInstance() {
        return newInstance();
    }
    
    public static SharedInstance shared() {
        return Holder.INSTANCE;
    }
    
    public static ProvidedInstance newInstance() {
        return new ProvidedInstance();
    }
    
    // Lazily created single factory instance
    static final class Holder
    {
        private static final SharedInstance INSTANCE;
        
        static {
            INSTANCE = new SharedInstance();
        }
    }
}
