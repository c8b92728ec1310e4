/*
 * Declares one callback that turns an object and its reflective Type into a Gson JsonElement.
 */
package o;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface RectKt {
    JsonElement createRecord(Object obj, Type type);
}
