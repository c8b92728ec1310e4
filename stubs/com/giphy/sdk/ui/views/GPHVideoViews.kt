// Stand-in for two views of the Giphy SDK's video player (com.giphy.sdk:ui, not served): its
// playback controls and its buffering indicator. The tree's app/VideoViewBinding only finds them by
// id in the player's layout; no video plays here, so they are empty frames.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GPHVideoControls @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class VideoBufferingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
