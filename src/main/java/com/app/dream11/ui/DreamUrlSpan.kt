package com.app.dream11.ui

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/** A link in a LinkableCustomTextView: clicks and long clicks go to the view's listener. */
class DreamUrlSpan(url: String, private val listener: Listener, private val underline: Boolean) : URLSpan(url) {
  interface Listener {
    fun onUrlClicked(url: String)
    fun onUrlLongClicked(url: String)
  }

  override fun onClick(widget: View) {
    listener.onUrlClicked(url)
  }

  fun onLongClick() {
    listener.onUrlLongClicked(url)
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = underline
  }
}
