package o;

/** Listeners of Plotline's story screens. */
public final class StoryListeners {
    private StoryListeners() {}

    public interface TextChangeListener {
        void onTextChanged(String text);
    }
}
