package o;

public final class ListenerHolder implements StateHolder {

    private StateListener listener;

    @Override
    public Object setValue(Object value, AbsSavedState bundle) {
        // A value that isn't a StateListener throws ClassCastException; null is stored.
        return setListener((StateListener) value);
    }

    @Override
    public Object getValue(AbsSavedState bundle) {
        // The bundle argument is ignored.
        return listener;
    }

    public Object setListener(StateListener listener) {
        this.listener = listener;
        return EmptyResult.INSTANCE;
    }
}
