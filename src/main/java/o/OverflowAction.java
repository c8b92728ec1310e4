/*
 * Callback with a single action, run when execute is invoked.
 */
package o;

public interface OverflowAction {

    void execute();
}
