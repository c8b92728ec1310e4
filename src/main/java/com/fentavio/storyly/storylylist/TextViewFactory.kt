/*
 * Creates the badge's TextView as a centered single line that is cut off with an ellipsis at the
 * end, and serves as the lazy initializer in CountdownTextLayout.
 */
package com.fentavio.storyly.storylylist

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

class TextViewFactory(private val context: Context, private val group: CountdownTextLayout) : () -> Any {
    override fun invoke(): Any {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        view.minLines = 1
        view.maxLines = 1
        view.isSingleLine = true
        // A side effect on the owning layout, applied only once, when the TextView is first
        // created.
        group.clipToPadding = false
        view.ellipsize = TextUtils.TruncateAt.END
        return view
    }
}
