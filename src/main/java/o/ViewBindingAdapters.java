package o;

import android.view.View;

/** Binding adapter the generated bindings of this package call: a view taken out of the layout by a nullable flag. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Takes the view out of the layout when the flag is true; false or null shows it. */
    public static void setGone(View view, Boolean gone) {
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : View.VISIBLE);
    }
}
