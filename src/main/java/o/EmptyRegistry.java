package o;

import java.util.Iterator;

/**
 * Stateless singleton for an empty registry.
 */
final class EmptyRegistry implements InverseBindingAdapter {
    public static final EmptyRegistry INSTANCE = new EmptyRegistry();

    private EmptyRegistry() {
    }

    @Override
    public Iterator iterator() {
        return (Iterator) getFilterQueryProvider.InstrumentAction;
    }

    /**
     * Every index-based derivation of an empty registry is still empty, so the same instance is
     * returned for any i.
     */
    @Override
    public ListChangeRegistry $values(int i) {
        return (ListChangeRegistry) instance();
    }

    @Override
    public ListChangeRegistry valueOf(int i) {
        return (ListChangeRegistry) getInstance();
    }

    /**
     * getInstance and instance are interchangeable and both return INSTANCE.
     */
    public static EmptyRegistry getInstance() {
        return INSTANCE;
    }

    public static EmptyRegistry instance() {
        return INSTANCE;
    }
}
