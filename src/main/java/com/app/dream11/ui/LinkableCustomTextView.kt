package com.app.dream11.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import com.app.dream11.R
import common.CustomLinkMovementMethod
import common.LinkTransformationMethod

class LinkableCustomTextView : CustomTextView, DreamUrlSpan.Listener {

    private var underlineLinks = true

    private var linkClickListener: OnLinkClickListener? = null

    interface OnLinkClickListener {
        fun onUrlLinkClicked(url: String)

        fun onUrlLinkLongClicked(url: String)
    }

    /**
     * This constructor never calls setupLinks, so links stay inert until it is called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // check custom attributes provided by xml
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinkableCustomTextView)
        try {
            // Read before setupLinks, because the transformation method captures underlineLinks
            // when it is created.
            setUnderlineLinks(a.getBoolean(R.styleable.LinkableCustomTextView_underlineLinks, true))
        } finally {
            a.recycle()
        }

        setupLinks()
    }

    fun setOnLinkClickListener(linkClickListener: OnLinkClickListener?) {
        this.linkClickListener = linkClickListener
    }

    /**
     * Takes effect only at the next setupLinks call; the current transformation method keeps the
     * old value.
     */
    fun setUnderlineLinks(underlineLinks: Boolean) {
        this.underlineLinks = underlineLinks
    }

    /**
     * set up the view to make the links clickable and add underline behaviour
     */
    fun setupLinks() {
        // make the TextView focusable in touch mode
        isFocusableInTouchMode = true

        // make it selectable
        setTextIsSelectable(true)

        // use the custom link transformation method
        transformationMethod = LinkTransformationMethod(this, underlineLinks)

        // set the link movement method which will handle the clicks
        movementMethod = CustomLinkMovementMethod.getInstance()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val text = text
        // Touches go only to the movement method; non-Spannable text returns false and skips
        // TextView's own touch handling.
        return if (text is Spannable) movementMethod.onTouchEvent(
            this,
            getText() as Spannable,
            event
        )
        else false
    }

    /**
     * Invoked by DreamUrlSpan; without a listener the click does nothing.
     */
    override fun onUrlClicked(url: String) {
        linkClickListener?.onUrlLinkClicked(url)
    }

    override fun onUrlLongClicked(url: String) {
        linkClickListener?.onUrlLinkLongClicked(url)
    }
}
