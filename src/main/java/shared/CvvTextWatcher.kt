package shared

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches a card's CVV field (com/alralin/ui/card/AddCardFragment, CvvFragment): each change is
 * reported with the digits typed; a CVV is valid with 3 or 4 digits.
 */
abstract class CvvTextWatcher(private val editText: EditText) : TextWatcher {

    fun isValid(): Boolean = editText.text.toString().let { pin -> pin.length in 3..4 && pin.all { it in '0'..'9' } }

    protected abstract fun onPinChanged(pin: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onPinChanged(s?.toString() ?: "")
    }
}
