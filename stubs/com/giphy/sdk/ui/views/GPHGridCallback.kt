// Stand-in for the Giphy SDK's grid callback (com.giphy.sdk:ui, not served): told how many results
// the grid shows after each load.
package com.giphy.sdk.ui.views

interface GPHGridCallback {
    fun contentDidUpdate(resultCount: Int)
}
