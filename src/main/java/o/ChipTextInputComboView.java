package o;

import android.widget.Checkable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Written for its caller o/TimeInputKeyListener (a copy of Material's time-picker
 * key controller; Material's ChipTextInputComboView is package-private): one time field shown as
 * a checkable chip over a text input. Only the members that caller uses.
 */
interface ChipTextInputComboView extends Checkable {
    /** The text input the field's digits are typed into. */
    TextInputLayout getTextInput();
}
