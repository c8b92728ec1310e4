package o;

public final class PageAdjuster {
    // Shifts a position by one extra slot for every full interval before it.
    public static final int adjust(int i) {
        if (i <= 0) {
            return PagingConfig.INSTANCE.getDefaultPosition();
        }
        if (i <= PagingConfig.INSTANCE.getInterval()) {
            return i;
        }
        if (i % PagingConfig.INSTANCE.getInterval() == 0) {
            return i + ((i / PagingConfig.INSTANCE.getInterval()) - 1);
        }
        return i + (i / PagingConfig.INSTANCE.getInterval());
    }
}
