package com.alralin.ui.commons

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A text view with one clickable, coloured range (terms and conditions links). */
class HyperLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var clickListener: HyperLinkedTextViewClickListener? = null

    interface HyperLinkedTextViewClickListener {
        fun onClick()
    }

    fun setOnHyperLinkedTextViewClickListener(listener: HyperLinkedTextViewClickListener) {
        clickListener = listener
    }

    fun setHyperLinkedText(text: String, start: Int, end: Int, color: Int) {
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
