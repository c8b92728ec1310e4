package app;

/**
 * Holds showPopup in a ValueHolder that starts out holding null.
 */
public final class PopupState {
    public ValueHolder<PopupInfo> showPopup;

    public PopupState() {
        this.showPopup = new ValueHolder<PopupInfo>(null);
    }
}
