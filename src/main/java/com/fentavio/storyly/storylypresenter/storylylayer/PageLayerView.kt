/*
 * Keeps a set of preset child views, each built lazily: a property creates its view on first read
 * and returns that same instance afterwards, so each setup block runs once per PageLayerView.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiTextView

internal class PageLayerView(context: Context) : FrameLayout(context) {

    /**
     * Its generated id stays fixed because the lazy instance is reused on every later read.
     */
    val container: RelativeLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
        }
    }

    val plainImage: ImageView by lazy {
        ImageView(context)
    }

    /**
     * Not clickable at first, so it does not consume taps; setting a click listener later makes it
     * clickable again.
     */
    val clickableImage: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            isClickable = false
        }
    }

    /**
     * Alpha 0 hides it, but it still takes layout space and receives touches, unlike View.GONE.
     */
    val transparentImage: ImageView by lazy {
        ImageView(context).apply {
            alpha = 0f
        }
    }

    val hiddenImage: ImageView by lazy {
        ImageView(context).apply {
            alpha = 0f
        }
    }

    val clickableIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            isClickable = false
        }
    }

    /**
     * Combines both settings above: fully transparent and not clickable.
     */
    val hiddenIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            isClickable = false
            alpha = 0f
        }
    }

    /**
     * Long text stops after two lines with an ending ellipsis, and screen readers skip it.
     */
    val titleText: TextView by lazy {
        TextView(context).apply {
            maxLines = 2
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(Color.WHITE)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.BOTTOM
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    val emojiText: EmojiTextView by lazy {
        EmojiTextView(context).apply {
            alpha = 0f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val spacerView: View by lazy {
        View(context)
    }

    val textLabel: TextView by lazy {
        TextView(context).apply {
            setTextColor(Color.BLACK)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Plain flag that starts as false.
     */
    var rightAnswer: Boolean = false
}
