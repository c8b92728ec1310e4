package com.app.dream11.chat.dynamiccard

import com.app.dream11.chat.viewmodels.IDynamicChatCell

/**
 * A chat card whose live data (match status, points...) is fetched by its message while the
 * card's row is on screen: once per card, unless a fetch failed.
 */
abstract class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) : IDynamicChatCell {
    var dataLoaded = false
    var dynamicDataLoading = false
    private var attached = false

    override fun fetchDynamicData() {
        if (!dataLoaded && !dynamicDataLoading) {
            fetchDataOp(this)
        }
    }

    override fun onAttached() {
        attached = true
    }

    override fun onDetached() {
        attached = false
    }

    override fun isAttached(): Boolean = attached
}
