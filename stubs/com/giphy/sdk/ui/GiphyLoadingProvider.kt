// Stand-in for the Giphy SDK's loading provider (com.giphy.sdk:ui, not served): the drawable a grid
// cell shows while its GIF loads.
package com.giphy.sdk.ui

import android.graphics.drawable.Drawable

interface GiphyLoadingProvider {
    fun getLoadingDrawable(position: Int): Drawable
}
