package o;

import com.fentavio.storyly.StoryComponentType;

public class ComponentIdentity {
    private final String id;
    private final StoryComponentType type;
    public final StoryComponentType getType() {
        return this.type;
    }
    /**
     * Both id and type must be non-null. Neither can change after construction.
     */
    public ComponentIdentity(String id, StoryComponentType type) {
        ParameterChecks.checkNotNull(id, "id");
        ParameterChecks.checkNotNull(type, "type");
        this.id = id;
        this.type = type;
    }
    public String getId() {
        return this.id;
    }
}
