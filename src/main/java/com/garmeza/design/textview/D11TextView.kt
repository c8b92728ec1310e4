/*
 * Shows text in a case style chosen by an integer styled attribute. It does this by making the
 * view its own transformation method, so the displayed text is rewritten while the stored text
 * stays as it was set.
 */
package com.garmeza.design.textview

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garmeza.design.R
import common.toSentenceCase
import common.toTitleCase
import java.util.Locale

class D11TextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs), TransformationMethod {
    private var textCaps = 0 // value of d11TextCaps; 0 leaves the text unchanged

    init {
        // The attribute is read from the D11TextAppearance styleable, and the typed array is
        // recycled only after the value has been copied out.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)
        textCaps = typedArray.getInt(R.styleable.D11TextAppearance_d11TextCaps, 0)
        // Only a nonzero mode installs the transformation, so mode 0 keeps the default
        // transformation method.
        if (textCaps != 0) {
            transformationMethod = this
        }
        typedArray.recycle()
    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        return transformText(source)
    }

    private fun transformText(source: CharSequence?): CharSequence? {
        // Modes map as 1 lowercase, 2 sentence case, 3 title case and 4 uppercase, with 1 and 4
        // using the default locale; for example, mode 1 turns "Hello World" into "hello world".
        // Every branch converts to a plain String, so spans in the source are dropped.
        return when (textCaps) {
            1 -> source.toString().lowercase(Locale.getDefault())
            2 -> source.toString().toSentenceCase()
            3 -> source.toString().toTitleCase()
            4 -> source.toString().uppercase(Locale.getDefault())
            else -> source.toString()
        }
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // do nothing
    }
}
