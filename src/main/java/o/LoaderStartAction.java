package o;

import app.ActionState;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import app.PatchOperation;
import app.PathPointer;

/**
 * An action that either removes the LoaderStop action's value from a record
 * or sets a record's value from it.
 */
public class LoaderStartAction extends PatchOperation {

    /**
     * Constructor taking a LoaderStop action as an argument
     * @param action The LoaderStop action
     */
    public LoaderStartAction(final PathPointer action) {
        super();
        this.path = action;
    }

    /**
     * Looks up the record for the given state and either removes the value from it
     * or sets its value, where "-" selects the updater's default.
     * @param actionState The state on which to execute
     */
    @Override
    public void apply(final ActionState actionState) {
        // The record is looked up in the stop action's store by the state's key.
        final JsonElement record = path.parent().resolve(actionState.getVariable());

        // Removal wins over update. A record that is neither is left untouched.
        if (record.isJsonObject()) {
            record.getAsJsonObject().remove(path.lastToken());
        } else
            if (record.isJsonArray()) {
                JsonArray updater = record.getAsJsonArray();
                // "-" picks the updater's default. Any other value is parsed as an integer, and a
                // non-numeric value throws NumberFormatException.
                int value = path.lastToken().
                    equals("-") ? updater.size() : Integer.valueOf(path.lastToken());
                updater.remove(value);
            }

    }

    /**
     * @return the name of the action
     */
    @Override
    public String operationName() {

        // This name is returned whichever branch execute takes.
        return "remove";
    }

}
