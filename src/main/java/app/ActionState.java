/*
 * Mutable holder for one Gson JSON tree; patch operations read it through getVariable and may
 * replace it through setVariable.
 */
package app;

import com.google.gson.JsonElement;

public class ActionState {

    public JsonElement variable;

    public ActionState(JsonElement variable) {
        this.variable = variable;
    }

    public JsonElement getVariable() {
        return variable;
    }

    public void setVariable(JsonElement variable) {
        this.variable = variable;
    }
}
