package o;

public interface ScreenTimeout {

    /**
     * apply receives the NotificationCompatBuilder to change.
     */
    public interface Listener {
        void apply(NotificationCompatBuilder builder);
    }
}
