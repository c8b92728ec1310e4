package app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoveOperation extends PatchOperation {

    public final PathPointer store;

    /**
     * store is the source pointer and path is the destination. Note the argument order: source
     * first.
     */
    public MoveOperation(PathPointer store, PathPointer path) {
        this.path = path;
        this.store = store;
    }

    @Override
    public String operationName() {
        return "move";
    }

    @Override
    public void apply(ActionState state) {
        ExperimentVariable targetVal = state.getVariable();
        // The moved value is read before it is removed, so it can be attached at the destination.
        ExperimentVariable key = this.store.resolve(targetVal);
        ExperimentVariable from = this.store.parent().resolve(targetVal);
        // The destination parent is resolved before the source is removed, so it refers to a node
        // from the unmodified document.
        ExperimentVariable to = path.parent().resolve(targetVal);
        if (from.isObject()) {
            from.asObject().remove(this.store.lastToken());
        } else if (from.isArray()) {
            NodeArray arr = from.asArray();
            arr.remove(this.store.lastToken().equals("-") ?
                    arr.size() : Integer.valueOf(this.store.lastToken()));
        }
        if (to.isObject())
            to.asObject().put(path.lastToken(), key);
        else if (to.isArray()) {
            NodeArray toArr = to.asArray();
            int atIndex = path.lastToken().equals("-") ?
                    toArr.size() : Integer.valueOf(path.lastToken());
            // The destination array is rebuilt: all elements are drained into a list, the value is
            // inserted at atIndex, and the elements are added back. atIndex must be within 0 to
            // size, or List.add throws IndexOutOfBoundsException.
            List tList = new ArrayList<ExperimentVariable>();
            for (Iterator iterator = toArr.iterator(); iterator.hasNext();) {
                ExperimentVariable item = (ExperimentVariable) iterator.next();
                iterator.remove();
                tList.add(item);
            }
            tList.add(atIndex, key);
            for (Object k : tList) toArr.add((ExperimentVariable) k);
        }

    }

}
