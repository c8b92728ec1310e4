package app;

import com.google.gson.annotations.SerializedName;

/**
 * Written for its callers app/ReplaceOperation, app/MoveOperation, o/AddRecordOperation,
 * o/LoaderStartAction and so.plotline.insights.JsonPatch (a list of these): one JSON patch operation.
 * Subclasses set path (the target pointer) in their constructors, name their operation ("replace",
 * "move", ...) and apply it to the document held by an {@link ActionState}. The name is kept as "op"
 * for JsonPatch's Gson serialization.
 */
public abstract class PatchOperation {

    @SerializedName("op")
    private final String op;

    public PathPointer path;

    protected PatchOperation() {
        op = operationName();
    }

    public abstract String operationName();

    public abstract void apply(ActionState state);
}
