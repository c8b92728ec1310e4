package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddRecordOperation extends RecordOperation {
    @FieldName(value="value")
    public ActionRecord record;

    public AddRecordOperation(RecordStore recordStore, ActionRecord actionRecord) {
        this.record = actionRecord;
        this.store = recordStore;
    }

    @Override
    public void apply(RestoreState restoreState) {
        ActionRecord key = restoreState.getRecord();
        ActionRecord target = this.store.getTree().find(key);
        // Groups receive the store's position string unchanged.
        if (target.isGroup()) {
            target.getGroup().insert(this.store.getPosition(), this.record);
            return;
        }
        if (target.isList()) {
            ActionList actionList = target.getList();
            // "-" appends at the end. Any other text must parse as an int, and add() below checks
            // it against 0..size.
            int position = this.store.getPosition().equals("-") ? actionList.size() : Integer.valueOf(this.store.getPosition());
            // Rebuild the list with the record inserted at the requested position
            List<ActionRecord> items = new ArrayList<ActionRecord>();
            Iterator<ActionRecord> iterator = actionList.iterator();
            while (iterator.hasNext()) {
                ActionRecord item = iterator.next();
                // Removing through the iterator avoids a ConcurrentModificationException. The
                // position was computed before draining, so size counts every item.
                iterator.remove();
                items.add(item);
            }
            items.add(position, this.record);
            for (ActionRecord item : items) {
                actionList.add(item);
            }
        }
    }

    @Override
    public String name() {
        return "add";
    }
}
