package app;

/**
 * Written for the first commit's callers app/ReplaceOperation, app/MoveOperation (and o/AddRecordOperation): one JSON
 * patch operation. Subclasses set path (the target pointer) in their constructors, name their
 * operation ("replace", "move") and apply it to the document held by an {@link ActionState}.
 */
public abstract class PatchOperation {

    public PathPointer path;

    public abstract String operationName();

    public abstract void apply(ActionState state);
}
