/*
 * Reformats an EditText's text as MM/YY while the user types and reports the date's validity to a
 * subclass. A change that differs from previous is run through format, written back and the cursor
 * moved; setText re-enters onTextChanged with matching text, which then parses the date and calls
 * onDateChanged. previous lets format tell deletions from insertions.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

/**
 * Formats the text of an [EditText] as an MM/YY date while typing and reports
 * whether the entered date is complete and not in the past.
 */
abstract class DateTextWatcher(private val editText: EditText) : TextWatcher {

    private var valid: Boolean = false
    private var month: Int = 0
    private var year: Int = 0
    private var previous: String = editText.text.toString()

    fun isValid(): Boolean {
        return valid
    }

    protected abstract fun onDateChanged(valid: Boolean, month: Int, year: Int)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Differing text is fresh user input; the setText below re-triggers this method with equal
        // text, which takes the validation path instead.
        if (s.toString() != previous) {
            previous = format(s.toString())
            val position = editText.selectionStart
            editText.setText(previous)
            // A cursor at or past the old end stays at the end of the reformatted text.
            if (position >= s.length) {
                editText.setSelection(previous.length)
            } else {
                try {
                    // Skip over the inserted separator
                    editText.setSelection(if (position == 2) 3 else position)
                } catch (_: Exception) {
                }
            }
            return
        }
        valid = false
        if (s.length == 5 && isValidDate(s.toString())) {
            valid = true
        }
        // month and year keep the last parsed values, so for input shorter than five characters
        // they may be stale.
        onDateChanged(valid, month, year)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    // Accepts "MM/YY" dates whose month is not before the current one
    private fun isValidDate(date: String): Boolean {
        try {
            if (date.length != 5) {
                return false
            }
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so in March mo is 2 and month 3 still passes mo <
            // month, accepting the current month.
            val mo: Int = calendar.get(Calendar.MONTH)
            // Keeps only the last two digits of the four-digit year, matching the YY part.
            val yr: Int = calendar.get(Calendar.YEAR).toString().substring(2).toInt()
            val dates = date.split("/")
            if (dates[0].length != 2) {
                return false
            }
            month = dates[0].toInt()
            year = dates[1].toInt()
            if (month < 1 || month > 12) {
                return false
            }
            return yr < year || (yr == year && mo < month);
        } catch (e: java.lang.Exception) {
            return false
        }
    }

    // Pads the month, inserts or removes the "/" separator and rejects impossible months
    fun format(dateText: String): String {
        var text = dateText
        try {
            // Shorter text means a deletion; backspacing "12/" to "12" also drops the digit,
            // giving "1".
            if (previous.length > text.length) {
                if (previous.endsWith("/")) {
                    text = text.substring(0, text.length - 1)
                }
            } else {
                when {
                    // "5" becomes "05/", while "0" or "1" waits for a second digit.
                    text.length == 1 -> if (text.toInt() > 1) text = "0$text/"
                    text.length == 2 -> {
                        text = when {
                            // "00" falls back to "0"; "07" becomes "07/".
                            text.startsWith("0") -> if (text.endsWith("0")) "0" else "$text/"
                            text.startsWith("1") -> {
                                val i = text.substring(1).toInt()
                                // "13" is cut to "1"; "12" becomes "12/".
                                if (i > 2) "1" else "$text/"
                            }
                            else -> text
                        }
                    }
                    // Longer text without a separator, such as "1225", becomes "12/25".
                    !text.contains("/") -> if (text.length > 2) text = "${text.substring(0, 2)}/${text.substring(2)}"
                }
            }
        } catch (e: java.lang.Exception) {
            // Non-digit input makes toInt throw, and the text is then returned unchanged.
            e.printStackTrace()
        }
        return text
    }

}
