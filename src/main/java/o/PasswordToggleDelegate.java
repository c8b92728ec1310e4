/*
 * End-icon delegate that shows or hides a text field's password by switching its transformation
 * method between the password mask and none. initialize sets up the icon, its click handler and
 * two layout listeners. The attach listener syncs the checked state and installs a text watcher on
 * each new EditText, while the icon-change listener re-masks the text and detaches that watcher. A
 * checked icon means the password is visible.
 */
package o;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleDelegate extends EndIconDelegate {

  /**
   * Keeps the end icon's checked state in sync with the password visibility.
   */
  private final TextWatcher textWatcher = new TextWatcherAdapter() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Runs before every edit, so the checked state tracks visibility even if the transformation
      // was changed elsewhere.
      endIconView.setChecked(!isPasswordHidden());
    }
  };

  private final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
    @Override
    public void onEditTextAttached(TextInputLayout textInputLayout) {
      final EditText editText = textInputLayout.getEditText();
      endIconView.setChecked(!isPasswordHidden());
      // Reattach the text watcher so it is registered only once on the current EditText.
      editText.removeTextChangedListener(textWatcher);
      editText.addTextChangedListener(textWatcher);
    }
  };

  private final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener = new TextInputLayout.OnEndIconChangedListener() {
    @Override
    public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
      final EditText editText = textInputLayout.getEditText();
      // Only act when the password toggle icon is being replaced.
      if (editText == null || previousIcon != 1) {
        return;
      }
      // Leaves the field masked once the toggle icon is replaced, so the password is not left
      // visible.
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      // The removal is posted, so it runs later on the view's thread rather than inside this
      // callback.
      editText.post(new Runnable() {
        @Override
        public void run() {
          editText.removeTextChangedListener(textWatcher);
        }
      });
    }
  };

  public PasswordToggleDelegate(TextInputLayout textInputLayout, int endIconContentDescriptionRes) {
    super(textInputLayout, endIconContentDescriptionRes);
  }

  @Override
  void initialize() {
    // A zero resource id means none was given, so the default eye drawable is used.
    textInputLayout.setEndIconDrawable(endIconResId == 0
        ? R.drawable.design_password_eye
        : endIconResId);
    textInputLayout.setEndIconContentDescription(
        textInputLayout.getResources().getText(R.string.password_toggle_content_description));
    textInputLayout.setEndIconVisible(true);
    textInputLayout.setEndIconCheckable(true);
    // Inside the anonymous listener this refers to the listener, so the delegate is captured as
    // that.
    final PasswordToggleDelegate that = this;
    textInputLayout.setEndIconOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            final EditText editText = textInputLayout.getEditText();
            if (editText == null) {
              return;
            }

            // Save the current selection and restore it below.
            int selectionEnd = editText.getSelectionEnd();

            // Hidden text is revealed by clearing the transformation; visible text is masked
            // again.
            if (isPasswordHidden()) {
              editText.setTransformationMethod(null);
            } else {
              editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // A negative selection end means there is no cursor position to restore.
            if (selectionEnd >= 0) {
              editText.setSelection(selectionEnd);
            }

            // Refreshes the drawable state so the checked icon matches the new visibility.
            that.textInputLayout.refreshEndIconDrawableState();
          }
        });

    // Registered so that later EditText attachments and icon swaps are handled too.
    textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
    textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

    EditText editText = textInputLayout.getEditText();
    // Password inputs start with their text hidden.
    if (isPasswordInput(editText)) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  private boolean isPasswordHidden() {
    TextView editText = this.textInputLayout.getEditText();
    // With no EditText the password counts as shown, so the icon is unchecked.
    return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
  }

  private static boolean isPasswordInput(EditText editText) {
    // The whole input type must equal one of the four variation constants; any class or flag bits
    // set alongside the variation make this return false.
    return editText != null && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
  }
}
