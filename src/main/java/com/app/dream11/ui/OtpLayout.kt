package com.app.dream11.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/** OTP entry: one field of six digits; a complete code goes to the listener. */
class OtpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface OtpListener {
        fun onOtpEntered(otp: String?)
    }

    private var listener: OtpListener? = null
    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
    }

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == OTP_LENGTH) {
                    listener?.onOtpEntered(s.toString())
                }
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        this.listener = listener
    }

    fun setOtpText(otp: String?) {
        input.setText(otp)
    }

    fun requestInputFocus() {
        input.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
