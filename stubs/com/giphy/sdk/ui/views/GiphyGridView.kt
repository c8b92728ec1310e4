// Stand-in for the Giphy SDK's GIF grid (com.giphy.sdk:ui, not served). There is no Giphy server
// here: the grid stays empty and holds the callback it is given.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GiphyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var callback: GPHGridCallback? = null
}
