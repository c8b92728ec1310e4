/*
 * Holds display settings for a reaction popup. The nested Builder seeds sizes and margins from
 * dimension resources and lets callers override some of them. build then fills any unset text
 * styling with resource defaults. build rejects an empty reaction list with
 * IllegalArgumentException. The text for each reaction comes from a provider that indexes the
 * builder's list.
 */
package o

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import shared.Reaction

data class ReactionsConfig(
    val reactions: Collection<Reaction>,
    val reactionSize: Int,
    val horizontalMargin: Int,
    val verticalMargin: Int,
    val popupColor: Int,
    val reactionTextProvider: (Int) -> CharSequence,
    val textBackground: Drawable,
    val textColor: Int,
    val textHorizontalPadding: Int,
    val textVerticalPadding: Int,
    val isHapticFeedbackEnabled: Boolean,
    val textSize: Float,
    val shouldShowText: Boolean,
) {
    /** Builder class for a [ReactionsConfig]. */
    class Builder(
        val context: Context,
        private val reactions: List<Reaction>
    ) {

        /**
         * Size and margins are read as pixel sizes when the builder is created, and the setters
         * below overwrite them.
         */
        private var reactionSize: Int = context.resources.getDimensionPixelSize(com.app.dream11Pro.R.dimen.reactions_item_size)
        private var horizontalMargin: Int = context.resources.getDimensionPixelSize(com.app.dream11Pro.R.dimen.reactions_item_margin_horizontal)
        private var verticalMargin: Int = context.resources.getDimensionPixelSize(com.app.dream11Pro.R.dimen.reactions_item_margin_vertical)

        /**
         * popupColor and textColor have no setter here, so build always passes -1.
         */
        private var popupColor: Int = -1

        private var textColor: Int = -1

        /**
         * The default provider maps an index to that reaction's text, and an index outside the
         * list throws when invoked.
         */
        private var reactionTextProvider: (Int) -> CharSequence = { i -> reactions[i].text }

        /**
         * Null means build loads the reaction_text_background drawable, and with no setter it
         * stays null.
         */
        private var textBackground: Drawable? = null

        /**
         * Zero acts as unset: build swaps in the dimension resource, rounded to whole pixels.
         */
        private var textHorizontalPadding: Int = 0

        private var textVerticalPadding: Int = 0

        private var isHapticFeedbackEnabled: Boolean = false

        /**
         * Zero likewise makes build read the text size resource, kept as a float.
         */
        private var textSize: Float = 0f

        private var shouldShowText: Boolean = true

        fun setReactionSize(value: Int) {
            reactionSize = value
        }

        fun setHorizontalMargin(value: Int) {
            horizontalMargin = value
        }

        fun setVerticalMargin(value: Int) {
            verticalMargin = value
        }

        fun setHapticFeedbackEnabled(value: Boolean) {
            isHapticFeedbackEnabled = value
        }

        fun setShouldShowText(value: Boolean) {
            shouldShowText = value
        }

        /**
         * Each build call reads the fallback resources anew, and a null from getDrawable fails the
         * !! with NullPointerException.
         */
        fun build() = ReactionsConfig(
            reactions = reactions.takeIf { it.any() } ?: throw IllegalArgumentException("Empty reactions"),
            reactionSize = reactionSize,
            horizontalMargin = horizontalMargin,
            verticalMargin = verticalMargin,
            popupColor = popupColor,
            reactionTextProvider = reactionTextProvider,
            textColor = textColor,
            textBackground = textBackground ?: ContextCompat.getDrawable(
                context,
                com.app.dream11Pro.R.drawable.reaction_text_background
            )!!,
            textHorizontalPadding = textHorizontalPadding.takeIf { it != 0 }
                ?: context.resources.getDimension(com.app.dream11Pro.R.dimen.reactions_text_horizontal_padding).roundToInt(),
            textVerticalPadding = textVerticalPadding.takeIf { it != 0 }
                ?: context.resources.getDimension(com.app.dream11Pro.R.dimen.reactions_text_vertical_padding).roundToInt(),
            isHapticFeedbackEnabled = isHapticFeedbackEnabled,
            textSize = if (textSize != 0f) textSize else context.resources.getDimension(com.app.dream11Pro.R.dimen.reactions_text_size),
            shouldShowText = shouldShowText
        )
    }
}
