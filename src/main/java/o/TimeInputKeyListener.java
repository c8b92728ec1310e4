package o;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

/**
 * Moves input between the hour and minute chips. Next, or finishing two hour digits, selects
 * minutes. Delete on an empty minute field selects hours.
 */
class TimeInputKeyListener implements TextView.OnEditorActionListener, View.OnKeyListener {

    private final ChipTextInputComboView hourView;
    private final ChipTextInputComboView minuteView;
    private final TimeModel timeModel;

    private boolean isHandlingKey = false;

    TimeInputKeyListener(
            ChipTextInputComboView hourView,
            ChipTextInputComboView minuteView,
            TimeModel timeModel) {
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.timeModel = timeModel;
    }

    public void attach() {
        TextInputLayout hourInputLayout = hourView.getTextInput();
        TextInputLayout minuteInputLayout = minuteView.getTextInput();

        EditText hourText = hourInputLayout.getEditText();
        EditText minuteText = minuteInputLayout.getEditText();

        // Handle input specifically for the hour field. If 'Next' was pressed, then change to the
        // minute field for input.
        hourText.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        minuteText.setImeOptions(
                EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        hourText.setOnEditorActionListener(this);

        // Key presses on both fields are handled by onKey to support "DEL" and "0-9".
        hourText.setOnKeyListener(this);
        minuteText.setOnKeyListener(this);
    }

    private void setSelection(int selection) {
        // Calendar.MINUTE and Calendar.HOUR serve as field ids. Exactly one chip ends up checked,
        // and timeModel.selection records the active field that onKey reads.
        minuteView.setChecked(selection == Calendar.MINUTE);
        hourView.setChecked(selection == Calendar.HOUR);
        timeModel.selection = selection;
    }

    @Override
    public boolean onEditorAction(TextView editText, int actionId, KeyEvent keyEvent) {
        // Only Next is consumed. Returning false for other actions leaves them to default
        // handling.
        boolean shouldHandle = actionId == EditorInfo.IME_ACTION_NEXT;

        if (shouldHandle) {
            setSelection(Calendar.MINUTE);
        }
        return shouldHandle;
    }

    @Override
    public boolean onKey(View unusedView, int keyCode, KeyEvent keyEvent) {
        if (isHandlingKey) {
            // Guards against re-entrant calls while a key is being handled.
            return false;
        }

        isHandlingKey = true;
        // The cast holds because attach registers this listener only on EditTexts.
        EditText editText = (EditText) unusedView;
        // Dispatch follows the active field in timeModel, not the view the key came from.
        // Returning true consumes the key.
        boolean shouldHandle =
                (timeModel.selection == Calendar.MINUTE)
                        ? handleDeleteKey(keyCode, keyEvent, editText)
                        : handleDigitKey(keyCode, keyEvent, editText);

        isHandlingKey = false;
        return shouldHandle;
    }

    // Moving from minute view to hour view if currently editing the minute view, the delete key is
    // pressed, and the text is empty.
    private boolean handleDeleteKey(int keyCode, KeyEvent keyEvent, EditText editText) {
        boolean shouldHandle =
                keyCode == KeyEvent.KEYCODE_DEL
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && TextUtils.isEmpty(editText.getText());

        if (shouldHandle) {
            setSelection(Calendar.HOUR);
            return true;
        }

        return false;
    }

    // Moving from hour view to minute view if currently editing the hour view, a digit from 0 to 9 is
    // pressed, and the selection is at the end of the text.
    private boolean handleDigitKey(int keyCode, KeyEvent keyEvent, EditText editText) {
        Editable text = editText.getText();
        // A null Editable is left to default handling.
        if (text == null) {
            return false;
        }

        boolean shouldHandle =
                keyCode >= KeyEvent.KEYCODE_0
                        && keyCode <= KeyEvent.KEYCODE_9
                        && keyEvent.getAction() == KeyEvent.ACTION_UP
                        && editText.getSelectionStart() == 2 // At the end of the 2 digits.
                        && text.length() == 2;

        if (shouldHandle) {
            setSelection(Calendar.MINUTE);
            return true;
        }

        return false;
    }
}
