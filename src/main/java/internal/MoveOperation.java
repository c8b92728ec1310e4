package internal;

public class MoveOperation extends JsonOperation {
    public final JsonPointer from;

    public MoveOperation(JsonPointer from, JsonPointer path) {
        super("move", path);
        this.from = from;
    }

    @Override
    public void apply(JsonPatchState state) {
        add(state, path, remove(state, from));
    }
}
