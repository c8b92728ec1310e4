package app;

/**
 * Mutable holder for the document that patch operations read from and may replace entirely through
 * setVariable.
 */
public class ActionState {

    public ExperimentVariable variable;

    public ActionState(ExperimentVariable variable) {
        this.variable = variable;
    }

    public ExperimentVariable getVariable() {
        return variable;
    }

    public void setVariable(ExperimentVariable variable) {
        this.variable = variable;
    }
}
