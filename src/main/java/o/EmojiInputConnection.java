/*
 * Keeps a shared registry that maps each class to the ordered set of subtypes recorded for it,
 * filled through register. Class initialisation records two classes under Object.
 */
package o;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class EmojiInputConnection
{

    protected static HashMap<Class<?>, LinkedHashSet<Class<?>>> subtypesByType = new HashMap<>();
    protected static HashMap<Class<?>, HashMap<String, String>> stringMapsByType = new HashMap<>();

    public EmojiInputConnection()
    {
    }

    // Records subtype as a known subtype of type, keeping insertion order.
    public static void register(Class<?> type, Class<?> subtype)
    {
        // Locking the map serialises concurrent registrations. Adding a subtype that is already
        // present leaves the set unchanged and keeps its first position.
        synchronized(subtypesByType)
        {
            LinkedHashSet<Class<?>> subtypes = subtypesByType.get(type);
            if(subtypes == null)
            {
                subtypes = new LinkedHashSet<>();
                subtypesByType.put(type, subtypes);
            }
            subtypes.add(subtype);
        }
    }

    static 
    {
        register(Object.class, onUpdateExtractingViews.class);
        register(Object.class, deleteSurroundingText.class);
    }
}
