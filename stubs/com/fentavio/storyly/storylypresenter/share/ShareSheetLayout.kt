/*
 * Stand-in for the Storyly SDK's share sheet (an outside SDK no registry serves): a "copy link"
 * row (icon and text). A tap copies the story's link to the clipboard and shows the tree's
 * copied feedback (CopiedTextFeedback, CopiedIconFeedback); restoreAfterDelay puts the row back.
 */
package com.fentavio.storyly.storylypresenter.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import common.LocalizedStrings

class ShareSheetLayout(context: Context, val config: LocalizedStrings, private val link: String) : LinearLayout(context) {
    val copyIcon = ImageView(context)
    val copyText = TextView(context).apply { text = "Copy link" }

    init {
        addView(copyIcon)
        addView(copyText)
        setOnClickListener { copyLink(null) }
    }

    fun copyLink(onRestored: (() -> Unit)?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
        keep(copyText); keep(copyIcon)
        CopiedTextFeedback(copyText, this, FEEDBACK_MILLIS, onRestored)()
        CopiedIconFeedback(copyIcon, this, FEEDBACK_MILLIS)()
    }

    private fun keep(view: View) {
        if (view.tag == null) view.tag = when (view) {
            is TextView -> Pair(view.text, view.currentTextColor)
            else -> Pair((view as ImageView).drawable, null)
        }
    }

    companion object {
        const val FEEDBACK_MILLIS = 1500L

        /** After the delay, gives the view back the text, colour or image it had before the feedback. */
        @JvmStatic
        fun restoreAfterDelay(view: View, durationMillis: Long, callback: (() -> Unit)?) {
            view.postDelayed({
                val kept = view.tag as? Pair<*, *>
                view.tag = null
                when (view) {
                    is TextView -> if (kept != null) { view.text = kept.first as CharSequence?; view.setTextColor(kept.second as Int) }
                    is ImageView -> { view.clearColorFilter(); view.setImageDrawable(kept?.first as Drawable?) }
                }
                callback?.invoke()
            }, durationMillis)
        }
    }
}
