package common

import base.BasePresenter

/** The full-screen image page, from its flow state's "imageUrl" and "source" extras. */
class FullScreenImagePresenter : BasePresenter<FullScreenImageVM>() {
    override fun initializeVM(): FullScreenImageVM =
        FullScreenImageVM(flowState.getString("imageUrl", ""), flowState.getString("source", ""))
}
