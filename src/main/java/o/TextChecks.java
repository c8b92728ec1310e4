package o;

/** Empty-text checks used by the video source (null counts as empty). */
public final class TextChecks {
    public static final Companion Companion = new Companion();

    private TextChecks() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }

    /** True when the text holds at least one character (null counts as empty). */
    public static boolean hasText(CharSequence text) {
        return !android.text.TextUtils.isEmpty(text);
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isEmpty(CharSequence text) {
            return text == null || text.length() == 0;
        }
    }
}
