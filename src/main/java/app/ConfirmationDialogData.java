package app;

/**
 * What the block-user confirmation sheet shows and whom it tells: the argument of its message
 * (the user's name), the payload handed back on confirm, and the listener.
 */
public class ConfirmationDialogData {
    private final String messageArgument;
    private final Object payload;
    private final Listener listener;

    public ConfirmationDialogData(String messageArgument, Object payload, Listener listener) {
        this.messageArgument = messageArgument;
        this.payload = payload;
        this.listener = listener;
    }

    public String getMessageArgument() {
        return messageArgument;
    }

    public Object getPayload() {
        return payload;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onConfirm(Object payload);

        void onCancel();
    }
}
