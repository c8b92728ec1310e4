/*
 * Material button that can rewrite the letter case of its shown text, chosen by the d11TextCaps
 * style attribute. The init block reads that attribute and, for any nonzero value, installs the
 * button itself as its transformation method, so the framework calls getTransformation, which
 * delegates to transform. With the default 0, no transformation method is set here.
 */
package com.garmeza.design.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.garmeza.design.R
import com.google.android.material.button.MaterialButton
import java.util.Locale
import common.toSentenceCase
import common.toTitleCase

class D11Button(context: Context, attrs: AttributeSet): MaterialButton(context, attrs),
    TransformationMethod {

    /**
     * D11TextCaps:
     *   1 for lowercase
     *   2 for titlecase
     *   3 for sentence case
     *   4 for uppercase
     * */
    private var textCaps: Int = 0

    init {
        val defaultTypedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)
        textCaps = defaultTypedArray.getInt(R.styleable.D11TextAppearance_d11TextCaps, 0)
        // Values 1 to 4 map to the cases listed above, so 4 turns Play now into PLAY NOW; any
        // other nonzero value still installs the method but leaves text unchanged.
        if(textCaps != 0)
            transformationMethod = this
        defaultTypedArray.recycle()

    }

    override fun getTransformation(
        sourceText: CharSequence?,
        view: View?
    ): CharSequence {
        return transform(sourceText)
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        //DO NOTHING
    }

    private fun transform(sourceText: CharSequence?): CharSequence{
        val sourceTextString = sourceText.toString()
        return when(textCaps){
            1 -> sourceTextString.lowercase(Locale.getDefault())
            2 -> sourceTextString.toTitleCase()
            3 -> sourceTextString.toSentenceCase()
            4 -> sourceTextString.uppercase(Locale.getDefault())
            else -> sourceTextString
        }
    }
}
