// Stand-in for the Giphy SDK's search grid callback (com.giphy.sdk:ui, not served): a tapped
// username, a long-pressed cell, a scroll of the grid.
package com.giphy.sdk.ui.views

interface GPHSearchGridCallback {
    fun didTapUsername(username: String)

    fun didLongPressCell(gifView: GifView)

    fun didScroll(dx: Int, dy: Int)
}
