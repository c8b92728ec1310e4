package o;

/**
 * An action that either removes the LoaderStop action's value from a record
 * or sets a record's value from it.
 */
public class LoaderStartAction extends BaseAction {

    /**
     * Constructor taking a LoaderStop action as an argument
     * @param action The LoaderStop action
     */
    public LoaderStartAction(final LoaderStop action) {
        super();
        this.loaderStop = action;
    }

    /**
     * Looks up the record for the given state and either removes the value from it
     * or sets its value, where "-" selects the updater's default.
     * @param actionState The state on which to execute
     */
    @Override
    public void execute(final ActionState actionState) {
        // The record is looked up in the stop action's store by the state's key.
        final ActionRecord record = loaderStop.getStore().find(actionState.getKey());

        // Removal wins over update. A record that is neither is left untouched.
        if (record.isRemove()) {
            record.getAuthCallback().remove(loaderStop.getValue());
        } else
            if (record.isUpdate()) {
                Updater updater = record.getUpdater();
                // "-" picks the updater's default. Any other value is parsed as an integer, and a
                // non-numeric value throws NumberFormatException.
                int value = loaderStop.getValue().
                    equals("-") ? updater.getDefault() : Integer.valueOf(loaderStop.getValue());
                updater.setValue(value);
            }

    }

    /**
     * @return the name of the action
     */
    @Override
    public String getAction() {

        // This name is returned whichever branch execute takes.
        return "remove";
    }

}
