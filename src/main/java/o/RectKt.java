package o;

import java.lang.reflect.Type;

/**
 * Single-method interface that builds an ActionRecord from an object and a java.lang.reflect.Type.
 */
public interface RectKt {
    ActionRecord createRecord(Object obj, Type type);
}
