// Stand-in for the Giphy SDK's content types (com.giphy.sdk:ui, not served).
package com.giphy.sdk.ui

enum class GPHContentType {
    gif, sticker, text, emoji, recents
}
