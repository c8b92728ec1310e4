/*
 * Runs the chat image editing screen. A lazily created presenter drives it, sends its view model
 * through onPageVMUpdate and raises PresenterDataEvent values. onViewEvent turns these events into
 * closing, cropping, the emoji action or returning the picture. Cropping runs a separate flow for
 * a result and stores the new path on the presenter. Sending returns the event's image path and
 * the caption as result extras and ends the activity.
 */
package com.app.dream11.chat

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import common.ActionButtonHelper
import base.BasePresenter
import common.FlowResultUtils
import o.PresenterDataEvent as ImageEditEvent
import common.ChatComponent as PresenterFactoryImpl

class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {
    override fun getFragmentLayout(): Int =
        R.layout.fragment_edit_chat_image

    override fun getPresenter(): BasePresenter<EditChatImageVM> {
        return imageEditPresenter
    }

    /**
     * Created on first access and shared by getPresenter and cropImage.
     */
    private val imageEditPresenter: EditImageChatPresenter by lazy{
        return@lazy PresenterFactoryImpl.getInstance().createEditImageChatPresenter()
    }

    override fun onPageVMUpdate(vm: EditChatImageVM?) {
        rootBinding.setVariable(53, vm)
        hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayHeight = resources.displayMetrics.heightPixels
        // Gives the bottom bar the full screen height minus the top bar. For example, a 2400 px
        // display with a 160 px top bar gives 2240 px.
        view.findViewById<View>(R.id.bottom_bar)!!.layoutParams.height = displayHeight -
                resources.getDimensionPixelOffset(R.dimen.edit_chat_image_top_bar_height)
        // Consumes touches on the image area
        view.findViewById<View>(R.id.image_holder)!!
            .setOnTouchListener { v: View?, event: MotionEvent? -> true }
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        if (event is ImageEditEvent)
            when (event.id) {
                // Ends the activity without setting a result.
                1 -> baseActivity.finish()
                2 -> cropImage()
                3 -> {
                    view?.findViewById<View>(R.id.emoji_button)
                        ?.let { ActionButtonHelper.apply(baseActivity, it) }
                }

                // Returns the event data as image_path and the caption as message. If the caption
                // view or its text is null, message becomes the text "null".
                4 -> {
                    val caption =
                        view?.findViewById<EditText>(R.id.caption)
                    val text = caption?.text
                    val flowStateResult = FlowStateResult(true)
                    flowStateResult.putExtra(
                        "image_path",
                        event.data.toString()
                    )
                    flowStateResult.putExtra(
                        "message",
                        (text?.toString()).toString()
                    )
                    baseActivity.setResultAndFinish(flowStateResult)
                }
            }
    }

    private fun cropImage() {
        val state = FlowState(FlowStates.CROP_IMAGE)
        state.putExtra("image_path", imageEditPresenter.imagePath)
        // The subscription is added to the presenter's disposable container, so its lifetime
        // follows the presenter's.
        imageEditPresenter.getPresenterDisposable().add(
            baseActivity.performFlowOperationForResult(state)
                .subscribe { result: FlowStateResult ->
                    if (result.success) {
                        val cropImagePath =
                            FlowResultUtils.getStringExtra(result, "image_path")
                        // If the crop fails or returns no path, the previous image path is kept.
                        if (cropImagePath != null) {
                            imageEditPresenter.imagePath = cropImagePath
                        }
                    }
                })
    }
}
