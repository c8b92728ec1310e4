package app;

import o.AbsListViewBindingAdapter$1;

/** Singleton whose string form is "Active". */
final class ActiveState implements AbsListViewBindingAdapter$1 {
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
