/*
 * Shows a sheet pinned to the bottom of the screen: a grey rounded panel with a black basket icon
 * above a localized message, and below it a black pill-shaped button that closes the sheet. The
 * views are created lazily and put together once from init. Every size is scaled from the current
 * display width, so the layout keeps its proportions across screens. Any dismiss path, the button
 * included, runs the caller's onDismiss callback and then clears both layouts.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

internal class SuccessSheetDialog(
    context: Context,
    private val config: SheetConfig,
    private val title: String?,
    private var onDismiss: () -> Unit,
    private val localizationManager: Localization
) : ThemedDialog (context, R.style.StorylySuccessSheetTheme) {

    private val verticalLayout: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
    private val actionsLayout: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
    }
    /**
     * Tinting with SRC_IN paints every opaque pixel of the icon black while keeping its shape.
     */
    private val imageView: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.icons.st_basket)
            scaleType = ImageView.ScaleType.FIT_XY
            setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }
    }
    private val messageText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            // Up to three lines are shown, and longer messages end with an ellipsis.
            maxLines = 3
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#212121"))
            setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
            TextStyles.applyDefault(this)
        }
    }
    private val dismissButton: AppCompatButton by lazy {
        AppCompatButton(context).apply {
            setAllCaps(false)
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
            TextStyles.applyDefault(this)
            // Clearing the state list animator removes any elevation animation the theme gives the
            // button on press.
            stateListAnimator = null
            setOnClickListener {
                onDismissClicked(it)
            }
        }
    }

    /**
     * The lazy view properties are declared above this block, so their delegates exist when
     * setupViews first reads them, and that first read builds each view.
     */
    init {
        setupViews()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content,
        // pinned to the bottom.
        setContentView(verticalLayout, LinearLayout.LayoutParams(-1, -2).apply {
            gravity = Gravity.BOTTOM
        })
    }

    override fun dismiss() {
        // The callback runs after the base dismissal, and then both layouts are emptied.
        super.dismiss()
        onDismiss()
        actionsLayout.removeAllViews()
        verticalLayout.removeAllViews()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    // Sizes are derived from the display width.
    private fun setupViews() {
        // On a 1080 px wide display, imageSize is 419 (0.388 × 1080, truncated), sideMargin is 48
        // and contentMargin is 75.
        val imageSize = (0.388 * DisplaySize.current().width()).toInt()
        val sideMargin = (0.0445 * DisplaySize.current().width()).toInt()
        val contentMargin = (0.07 * DisplaySize.current().width()).toInt()

        val imageRadius = (0.1 * imageSize).toFloat()
        // imagePadding is 0.28 of imageSize, 117 px at that width, and is used as the icon's
        // square size. imageTopMargin is 30% of it, 35 px.
        val imagePadding = (imageSize * 0.28).toInt()
        val imageTopMargin = (imagePadding * 0.3).toInt()
        val buttonBottomMargin = (0.07 * DisplaySize.current().width()).toInt()
        val buttonSideMargin = (0.0445 * DisplaySize.current().width()).toInt()
        // 0.11388888888 × 1080 is just under 123, so toInt() truncates it to 122 px. Half of that
        // becomes the button's corner radius, which gives fully rounded ends.
        val buttonHeight = (0.11388888888 * DisplaySize.current().width()).toInt()
        val buttonTopMargin = (0.027265 * DisplaySize.current().width()).toInt()
        // Kept as a Double: 419 × 0.135 gives a 56.565 px line height, and the text size is 85% of
        // it, about 48 px.
        val textLineHeight = imageSize * 0.135
        val buttonPadding = (buttonHeight * 0.024).toInt()

        // The panel height is fixed to imageSize, so the icon and up to three lines of text must
        // fit inside it.
        verticalLayout.addView(actionsLayout, LinearLayout.LayoutParams(
            MATCH_PARENT,
            imageSize
        ).apply {
            topMargin = contentMargin
            bottomMargin = contentMargin
            leftMargin = sideMargin
            rightMargin = sideMargin
        })
        verticalLayout.addView(dismissButton, LinearLayout.LayoutParams(
            MATCH_PARENT,
            buttonHeight
        ).apply {
            bottomMargin = buttonBottomMargin
            topMargin = buttonTopMargin
            leftMargin = buttonSideMargin
            rightMargin = buttonSideMargin
        })
        actionsLayout.addView(
            imageView,
            LinearLayout.LayoutParams(imagePadding, imagePadding).apply {
                topMargin = imageTopMargin
            })
        actionsLayout.addView(
            messageText,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // Weight 1 lets the message take whatever panel height the icon leaves.
                weight = 1f
                leftMargin = sideMargin * 2
                rightMargin = sideMargin * 2
            })
        // The panel's corner radius is 10% of imageSize, about 42 px at 1080 px width.
        actionsLayout.background = rounded(
            actionsLayout,
            Color.parseColor("#F5F5F5"),
            imageRadius,
            Color.parseColor("#F5F5F5"),
            0
        )

        messageText.text = Localization.text(localizationManager, R.strings.st_empty_sheet_desc, 2)

        messageText.typeface = config.fonts().regular
        messageText.setLineHeight(textLineHeight.toInt())
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textLineHeight * 0.85).toFloat())

        dismissButton.text = title
        dismissButton.typeface = config.fonts().regular
        // Text size is 0.414 × 0.85 of the button height, about 43 px for a 122 px button.
        dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (buttonHeight * 0.414 * 0.85).toFloat())
        dismissButton.background = rounded(
            dismissButton,
            Color.BLACK, (buttonHeight / 2).toFloat(),
            Color.parseColor("#E0E0E0"),
            buttonPadding
        )
    }
}
