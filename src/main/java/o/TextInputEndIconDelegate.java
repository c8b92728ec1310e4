/*
 * Base for the behaviour behind a TextInputLayout's end icon: the constructor captures the layout,
 * its context, the end icon button looked up by id and the mode value, and subclasses supply
 * initialize.
 */
package o;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputEndIconDelegate {
    Context context;
    TextInputLayout textInputLayout;
    final int endIconMode;
    CheckableImageButton endIconView;

    TextInputEndIconDelegate(TextInputLayout textInputLayout, int endIconMode) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        this.endIconMode = endIconMode;
    }

    public abstract void initialize();

    /**
     * Defaults: no tint on error, every box background mode accepted, suffix visibility changes
     * ignored; subclasses override what they need.
     */
    public boolean shouldTintIconOnError() {
        return false;
    }

    public boolean isBoxBackgroundModeSupported(int i) {
        return true;
    }

    public void onSuffixVisibilityChanged(boolean z) {
    }
}
