package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The player's picture in a team preview row (o.PlayerPreviewBinding's preview view); nothing is called on it. */
class TeamPreviewImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
