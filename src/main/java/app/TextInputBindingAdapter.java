package app;

import com.google.android.material.textfield.TextInputLayout;

/** Binding adapter: the error a text input layout shows under its field (none for an empty one). */
public final class TextInputBindingAdapter {
    private TextInputBindingAdapter() {
    }

    public static void setError(TextInputLayout layout, String error) {
        layout.setError(error == null || error.isEmpty() ? null : error);
    }
}
