/*
 * Argument check for step values: the caller passes whether the step is positive, and the step
 * itself is used only in the message.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

class StepPreconditions {
    public static final void checkStepPositive(boolean isPositive, Number number) {
        Intrinsics.checkNotNullParameter(number, "step");
        // For example, checkStepPositive(false, -2) throws IllegalArgumentException with the
        // message Step must be positive, was: -2.
        if (!isPositive) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Step must be positive, was: ");
            stringBuilder.append(number);
            stringBuilder.append('.');
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    public StepPreconditions() {
    }
}
