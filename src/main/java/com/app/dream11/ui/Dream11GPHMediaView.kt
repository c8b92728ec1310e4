package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import com.giphy.sdk.ui.views.GifView

/** The app's Giphy media view: the GIF or sticker of a chat message or of the message replied to. */
class Dream11GPHMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GifView(context, attrs)
