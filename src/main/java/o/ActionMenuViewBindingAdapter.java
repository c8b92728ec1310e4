package o;

class ActionMenuViewBindingAdapter extends ObservableShort$1<getDigitStrings>
{
    public ActionMenuViewBindingAdapter(final PoolingContainerListenerHolder poolingContainerListenerHolder, final boolean b) {
        // The middle superclass flag is always true; only the last flag comes from b.
        super(poolingContainerListenerHolder, true, b);
    }
    
    @Override
    protected boolean values(final Throwable t) {
        getObservedField.InstrumentAction(getContext(), t);
        return true;
    }
}
