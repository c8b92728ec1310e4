/*
 * Holds two reflective Field values, exposed through read-only getters.
 */
package internal;

import java.lang.reflect.Field;

final class FieldPair {

    private Field firstField;

    private Field secondField;

    public Field firstField() {
        return firstField;
    }

    public Field secondField() {
        return secondField;
    }
}
