/*
 * Copies four values from a ControllerState into public fields and reports whether they form a
 * usable set.
 */
package common;

import java.util.List;

public class ControllerSnapshot
{
    public List<String> items;
    public String first;
    public String second;
    public Integer count;
    
    public ControllerSnapshot(final ControllerState controllerState) {
        // A null state leaves every field null, so isComplete then returns false.
        if (controllerState != null) {
            this.first = controllerState.firstValue;
            this.items = controllerState.textDecorations;
            this.count = controllerState.countValue;
            this.second = controllerState.secondValue;
        }
    }
    
    public boolean isComplete() {
        // At least one of first and second must be non-empty: with both "" the result is false
        // even when items and count are set.
        return this.first != null && this.items != null && this.count != null && this.second != null && (!this.first.equals("") || !this.second.equals(""));
    }
}
