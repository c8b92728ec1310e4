package com.app.dream11.core.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical LinearLayoutManager without predictive item animations (lists whose adapter is replaced wholesale). */
class Dream11NPALinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
