package internal;

public class RemoveOperation extends JsonOperation {
    public RemoveOperation(JsonPointer path) {
        super("remove", path);
    }

    @Override
    public void apply(JsonPatchState state) {
        remove(state, path);
    }
}
