/*
 * Reduces condition segments written in postfix order to one boolean with a stack: operands are
 * pushed, and each AND or OR operator pops two and pushes their result. Malformed sequences give
 * false.
 */
package o;

import java.util.List;
import java.util.Stack;

public class ConditionEvaluator {
    /**
     * Only a type of exactly "OPERATOR" marks an operator. The type must be non-null, or equals
     * throws.
     */
    public static boolean isOperator(ConditionSegment segment) {
        return segment.type.equals("OPERATOR");
    }


    // Evaluates the segments as a postfix expression of AND/OR operators
    public static boolean evaluate(List<ConditionSegment> conditionSegments) {
        Stack<ConditionSegment> stack = new Stack<>();

        if (conditionSegments.size() == 0) {
            return false;
        }

        for (ConditionSegment segment : conditionSegments) {
            if (isOperator(segment)) {
                // An operator needs two operands already on the stack, so [true, AND] returns
                // false.
                if (stack.size() < 2) {
                    return false;
                } else {
                    ConditionSegment current1 = stack.pop();
                    ConditionSegment current2 = stack.pop();

                    switch (segment.operator) {
                        case "AND":
                            // Boolean.parseBoolean reads null or any text other than a
                            // case-insensitive "true" as false. The result is pushed as a segment
                            // of type "Evaluated", so it is an operand for later operators: [true,
                            // false, OR, true, AND] ends with "true".
                            boolean ANDResult = Boolean.parseBoolean(current1.value) && Boolean.parseBoolean(current2.value);
                            stack.push(new ConditionSegment("Evaluated", null, null, null, String.valueOf(ANDResult), null));
                            break;
                        case "OR":
                            boolean ORResult = Boolean.parseBoolean(current1.value) || Boolean.parseBoolean(current2.value);
                            stack.push(new ConditionSegment("Evaluated", null, null, null, String.valueOf(ORResult), null));
                            break;
                        default:
                            return false;
                    }
                }
            } else {
                stack.push(segment);
            }
        }

        // Leftover operands with no operator, such as [true, false], give false.
        if (stack.size() != 1) {
            return false;
        }

        ConditionSegment current = stack.pop();

        // This check is case-sensitive, so a lone operand "TRUE" returns false even though
        // parseBoolean would accept it.
        if (current.value == null || (!current.value.equals("true") && !current.value.equals("false"))) {
            return false;
        } else {
            return Boolean.parseBoolean(current.value);
        }

    }

}
