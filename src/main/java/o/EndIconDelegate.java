package o;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Written for its caller o/PasswordToggleDelegate (a copy of Material's password
 * toggle; Material keeps its end-icon delegate base package-private): holds the text field, its end
 * icon button (the layout's text_input_end_icon view) and the custom end icon drawable given (0 for
 * none); initialize() sets the icon up.
 */
abstract class EndIconDelegate {
    final TextInputLayout textInputLayout;
    final CheckableImageButton endIconView;
    final int endIconResId;

    EndIconDelegate(TextInputLayout textInputLayout, int endIconResId) {
        this.textInputLayout = textInputLayout;
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
        this.endIconResId = endIconResId;
    }

    abstract void initialize();
}
