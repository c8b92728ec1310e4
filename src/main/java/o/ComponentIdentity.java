/*
 * Immutable pair of a story component id and its type; the constructor throws on a null for either
 * argument before any field is set.
 */
package o;

import com.fentavio.storyly.StoryComponentType;
import kotlin.jvm.internal.Intrinsics;

public class ComponentIdentity {
    private final String id;
    private final StoryComponentType type;
    public final StoryComponentType getType() {
        return this.type;
    }
    public ComponentIdentity(String id, StoryComponentType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
    }
    public String getId() {
        return this.id;
    }
}
