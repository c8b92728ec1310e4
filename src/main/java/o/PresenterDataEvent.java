/*
 * Holds an integer event id and any data object, exposed through getters only. equals, hashCode
 * and toString are all built from both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterDataEvent {

    /**
     * @return - event id for the event
     */
    public final int getId() {
        return id;
    }

    /**
     * @return - data for the event
     */
    public final Object getData() {
        return data;
    }

    /**
     * @param id   - for the event
     * @param data - for the event
     */
    public PresenterDataEvent(int id, Object data) {
        this.id = id;
        this.data = data;
    }

    /**
     * event id
     */
    private int id;

    /**
     * data for event
     */
    private Object data;

    @Override
    public boolean equals(Object other) {
        // Two events are equal when they are the same instance, or when the other is a
        // PresenterDataEvent with the same id and data compared null-safely with equals.
        if (this != other) {
            if (other instanceof PresenterDataEvent) {
                PresenterDataEvent pokoObj = (PresenterDataEvent) other;
                if (this.id == pokoObj.id) {
                    if (!Intrinsics.areEqual(this.data, pokoObj.data)) {
                        return false;
                    }
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {

        int result = this.id;
        Object data = this.data;
        // Null data adds 0, so id 2 with null data gives 62, and equal events always hash the
        // same.
        result = result * 31 + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Gives, for example, PresenterDataEvent(id=2, data=null).
        return new StringBuilder("PresenterDataEvent(id=").append(this.id).append(", data=").append(this.data)
                .append(")").toString();
    }
}
