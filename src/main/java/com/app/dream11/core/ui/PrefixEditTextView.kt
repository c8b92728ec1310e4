package com.app.dream11.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field whose text always starts with a fixed prefix (the mobile-verify sheet's "+91"): the
 * prefix is part of the text, so readers drop it themselves (MobileVerifyPresenter.getPhoneNumber).
 */
class PrefixEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var prefix: String = ""

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            private var editStart = 0
            private var editBefore = 0
            private var editCount = 0
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editStart = start
                editBefore = before
                editCount = count
            }
            override fun afterTextChanged(s: Editable) {
                // Replacing re-enters this watcher once, with the prefix already in place.
                if (!s.startsWith(prefix)) {
                    val end = if (editCount == 0 && editStart < prefix.length) {
                        editStart + (prefix.length - editStart - editBefore).coerceAtLeast(0)
                    } else s.commonPrefixWith(prefix).length
                    s.replace(0, end, prefix)
                }
            }
        })
    }

    fun setPrefix(prefix: String) {
        this.prefix = prefix
        text?.let { if (!it.startsWith(prefix)) it.insert(0, prefix) }
    }

    companion object {
        /** Binding adapter (app:prefix). */
        @JvmStatic
        fun setPrefix(view: PrefixEditTextView, prefix: String) = view.setPrefix(prefix)
    }
}
