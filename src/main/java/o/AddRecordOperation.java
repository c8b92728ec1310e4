package o;

import app.ActionState;
import app.ExperimentVariable;
import app.NodeArray;
import app.PatchOperation;
import app.PathPointer;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddRecordOperation extends PatchOperation {
    @SerializedName(value="value")
    public ExperimentVariable record;

    public AddRecordOperation(PathPointer recordStore, ExperimentVariable actionRecord) {
        this.record = actionRecord;
        this.path = recordStore;
    }

    @Override
    public void apply(ActionState restoreState) {
        ExperimentVariable key = restoreState.getVariable();
        ExperimentVariable target = this.path.parent().resolve(key);
        // Groups receive the store's position string unchanged.
        if (target.isObject()) {
            target.asObject().put(this.path.lastToken(), this.record);
            return;
        }
        if (target.isArray()) {
            NodeArray actionList = target.asArray();
            // "-" appends at the end. Any other text must parse as an int, and add() below checks
            // it against 0..size.
            int position = this.path.lastToken().equals("-") ? actionList.size() : Integer.valueOf(this.path.lastToken());
            // Rebuild the list with the record inserted at the requested position
            List<ExperimentVariable> items = new ArrayList<ExperimentVariable>();
            Iterator<ExperimentVariable> iterator = actionList.iterator();
            while (iterator.hasNext()) {
                ExperimentVariable item = iterator.next();
                // Removing through the iterator avoids a ConcurrentModificationException. The
                // position was computed before draining, so size counts every item.
                iterator.remove();
                items.add(item);
            }
            items.add(position, this.record);
            for (ExperimentVariable item : items) {
                actionList.add(item);
            }
        }
    }

    @Override
    public String operationName() {
        return "add";
    }
}
