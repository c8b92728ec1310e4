/*
 * Single-method contract that turns a list of condition items into one condition result.
 */
package o;

import java.util.List;

public interface ResultProvider {
    ConditionResult createResult(List<ConditionItem> conditions);
}
