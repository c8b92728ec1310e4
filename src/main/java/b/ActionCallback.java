package b;

/**
 * Written for o/ActionViewModel, whose {@code callback} field, getter and setter
 * hold it. No caller names a member of it, so it holds none.
 */
public interface ActionCallback {
}
