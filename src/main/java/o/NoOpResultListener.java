package o;

public final class NoOpResultListener implements AppCompatRatingBar.ResultListener
{
    public NoOpResultListener(final createStaticLayoutForMeasuring.Group group, final createSwitchThumbColorStateList list) {
    }
    
    /**
     * Every result is ignored, and the constructor arguments are never kept.
     */
    @Override
    public final void onResult(final Object o) {
    }
}
