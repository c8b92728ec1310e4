package app;

import kotlinx.coroutines.NotCompleted;

/** Singleton whose string form is "Active". */
final class ActiveState implements NotCompleted {
    @Override
    public String toString() {
        return "Active";
    }

    private ActiveState() {}

    /**
     * The only instance, because the constructor is private.
     */
    public static final ActiveState INSTANCE = new ActiveState();
}
