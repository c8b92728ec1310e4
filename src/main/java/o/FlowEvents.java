package o;

/** Callbacks of a Plotline flow's views. */
public final class FlowEvents {
    private FlowEvents() {}

    /** An action from a flow view: its flow, the action's type, value, name and data, and whether it dismisses or completes the flow. */
    public interface MessageEventListener {
        void onEvent(String flowId, String type, String value, String name, String data, Boolean dismiss, Boolean complete);
    }
}
