/*
 * A card-consent panel shows a consent message, an optional checkbox and an optional tappable
 * "know more" link, and reports checkbox and link taps to one ConsentListener. setConsentData is
 * the main entry: it picks visibility from the consent type and flow, applies the preselection,
 * builds the styled message in updateConsentMessage and then tints it through applyColors. The
 * panel starts hidden and is only shown by setConsentData, which updateConsentMessage can override
 * by hiding it again when there is no message. hideConsent hides the panel and clears the
 * checkbox.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox

import core.R

class CardConsentView : ConstraintLayout {

    /**
     * Receives both checkbox changes and know-more taps; while it is null, both events are
     * dropped.
     */
    private var knowMoreListener: ConsentListener? = null

    private lateinit var messageView: TextView

    private lateinit var checkBox: MaterialCheckBox

    private lateinit var parentView: View

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initViews(context)
    }

    /**
     * Inflating with attachToRoot true returns this view, so the lookups search the freshly
     * inflated children. The panel starts GONE so nothing shows until setConsentData decides
     * visibility.
     */
    fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_card_consent, this, true)
        parentView = view.findViewById<View>(R.id.clConsentParent)!!
        checkBox = view.findViewById<MaterialCheckBox>(R.id.cbSaveCardConsent)!!
        messageView = view.findViewById<TextView>(R.id.tvConsentMessage)!!
        // LinkMovementMethod is needed for the ClickableSpan added in updateConsentMessage to
        // receive taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        visibility = View.GONE

        // A click listener fires only for user taps, so setCheckBox changes the state without
        // notifying the listener.
        checkBox.setOnClickListener {
            knowMoreListener?.onConsentChanged(checkBox.isChecked)
        }
    }

    fun isConsentChecked() = checkBox.isChecked

    fun setCheckBox(value: Boolean) {
        checkBox.isChecked = value
    }

    /**
     * Visibility rules: any type other than NONE shows the panel, with the checkbox only for
     * EXPLICIT outside ADD_CARD; NONE in SAVED_CARD hides the panel; NONE in any other flow shows
     * the panel without a checkbox.
     */
    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {
        if (consentData.consentType != ConsentType.NONE) {
            visibility = View.VISIBLE
            if (consentData.consentType == ConsentType.EXPLICIT && flow != CardConsentFlowEnum.ADD_CARD) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }
        } else if (flow == CardConsentFlowEnum.SAVED_CARD) {
            visibility = View.GONE
        } else {
            checkBox.visibility = View.GONE
            visibility = View.VISIBLE
        }
        // The preselection is applied even when the checkbox is hidden, so isConsentChecked can
        // return true with no visible checkbox.
        setCheckBox(consentData.preSelectConsent)
        // Runs after the visibility choice because an empty message hides the whole panel again,
        // for example NONE in SAVED_CARD.
        updateConsentMessage(consentData, flow)
        val backgroundColor = consentData.backgroundColor ?: ""
        val textColor = consentData.textColor ?: ""
        applyColors(backgroundColor, textColor)
        invalidate()
    }

    private fun applyColors(
        backgroundColor: String,
        textColor: String
    ) {
        // Both colors must pass isValidColor; if either fails, neither the background nor the text
        // color is changed.
        if (backgroundColor.isValidColor.not() || textColor.isValidColor.not()) {
            return
        }
        // Only a GradientDrawable background is recolored, which keeps its shape; any other
        // background is left untouched.
        if (parentView.background is GradientDrawable) {
            (parentView.background as GradientDrawable).setColor(Color.parseColor(backgroundColor))
        }

        messageView.setTextColor(Color.parseColor(textColor))
    }

    private fun updateConsentMessage(
        consentData: ConsentData,
        ccfe: CardConsentFlowEnum
    ) {
        val builder = StringBuilder()

        // With type NONE, ADD_CARD uses disableMessage and ADD_CARD_AND_PAY uses consentMessage;
        // any other flow leaves the builder empty.
        if (consentData.consentType == ConsentType.NONE) {
            if (ccfe == CardConsentFlowEnum.ADD_CARD) {
                builder.append(consentData.disableMessage)
            } else if (ccfe == CardConsentFlowEnum.ADD_CARD_AND_PAY) {
                builder.append(consentData.consentMessage)
            }
        } else {
            if (consentData.consentMessage.isNullOrEmpty().not()) {
                builder.append(consentData.consentMessage)
            }
        }

        if (builder.toString().isNotEmpty()) {
            // The link text is only appended, after a newline and followed by one space, when
            // tokenisation know-more data exists; otherwise knowMore stays empty and no link span
            // is added.
            val knowMore = if (consentData.tokenisationKnowMoreData == null) {
                ""
            } else {
                val knowMoreString = resources.getString(R.string.dpay_know_more)
                builder.append("\n")
                builder.append("$knowMoreString ")
                knowMoreString
            }

            var finalString = builder.toString()
            var spannableBuilder: SpannableStringBuilder
            // For NONE the note string is prefixed, and the bold span covers the first five
            // characters of the combined text.
            if (consentData.consentType == ConsentType.NONE) {
                val note = resources.getString(R.string.dpay_note_str)
                finalString = "$note $finalString"
                spannableBuilder = SpannableStringBuilder(finalString)
                spannableBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableBuilder = SpannableStringBuilder(finalString)
            }

            if (knowMore.isNotEmpty()) {
                val knowMoreClick = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        knowMoreListener?.onKnowMoreClicked()
                    }

                    // Recolors the link with the consent text color when it is valid, otherwise
                    // keeps the default link color set by super, and always underlines it.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        (consentData.textColor ?: "").let { if (it.isValidColor) ds.color = Color.parseColor(it) }
                        ds.isUnderlineText = true
                    }
                }
                // The "know more" text sits at the end, followed by one trailing space
                val start = finalString.length - 1 - knowMore.length
                // Example: a 9-character message and a 9-character know-more string give message,
                // newline, link and space, length 20, so start is 10 and end is 19, covering
                // exactly the link text.
                val end = finalString.length - 1
                spannableBuilder.setSpan(
                    knowMoreClick,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Adds a separate UnderlineSpan over the same range as the clickable span.
                spannableBuilder.setSpan(
                    UnderlineSpan(),
                    start,
                    end,
                    0
                )
            }
            messageView.text = spannableBuilder
        } else {
            // No message text means there is nothing to show, so the panel is hidden regardless of
            // the earlier visibility choice.
            visibility = View.GONE
        }
    }

    /**
     * Clearing the checkbox here makes isConsentChecked return false afterwards.
     */
    fun hideConsent() {
        visibility = View.GONE
        checkBox.isChecked = false
        checkBox.visibility = View.GONE
    }

    /**
     * Callbacks for the panel, registered through setOnKnowMoreTextClickListener.
     */
    interface ConsentListener {

        fun onConsentChanged(isChecked: Boolean)

        fun onKnowMoreClicked()
    }

    fun setOnKnowMoreTextClickListener(listener: ConsentListener) {
        knowMoreListener = listener
    }
}
