/*
 * Drives the chat image-edit screen: it builds an EditChatImageVM from a CropShareImageFlowState,
 * keeps the VM's connection status in step with chat network events, and turns cancel, rotate and
 * send clicks into view events. On send it marks the VM as sending and posts SEND. It then
 * compresses the image off the main thread and posts COMPRESSED_IMAGE with the new path, or with
 * the original path if compression fails. Both subscriptions go into compositeDisposable, so they
 * are released with the presenter.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import base.BasePresenter
import o.PresenterDataEvent as EditImageViewEvent

class EditImageChatPresenter(private val chatFeature: IChatFeature) :
  BasePresenter<EditChatImageVM>(), ImageEditHandler {

  /**
   * Event codes passed as the first argument of each view event, so the view can tell cancel,
   * rotate, send and compressed-image results apart.
   */
  companion object {
    const val CANCEL = 1
    const val ROTATE = 2
    const val SEND = 3
    const val COMPRESSED_IMAGE = 4
    /**
     * Used as both maximum width and maximum height for compression.
     */
    const val CHAT_IMAGE_MAX_SIZE = 1080
  }

  override fun initializeVM(): EditChatImageVM {
    val viewModel = EditChatImageVM(this)
    viewModel.apply {
      imagePath = getImagePathFromFlowState()
      typedMessage = getMessageFromFlowState()
      // The title is only assigned when the flow state supplies one, so otherwise the VM keeps its
      // own default.
      getTitleFromFlowState()?.let { title = it }
    }
    subscribeForConnectionEvents(viewModel)
    return viewModel
  }

  /**
   * Returns an empty string when there is no flow state, when it is another state type, or when
   * its path is null.
   */
  fun getImagePathFromFlowState(): String {
    flowState?.let {
      if (it is CropShareImageFlowState) {
        return it.imagePath ?: ""
      }
    }
    return ""
  }

  fun getMessageFromFlowState(): String {
    flowState?.let {
      if (it is CropShareImageFlowState) {
        return it.message ?: ""
      }
    }
    return ""
  }

  fun getTitleFromFlowState(): String? {
    flowState?.let {
      if (it is CropShareImageFlowState) {
        return it.screenTitle
      }
    }
    return null
  }

  /**
   * A stream error is mapped to CONNECTION_ERROR; after that error the subscription delivers no
   * further events.
   */
  fun subscribeForConnectionEvents(vm: EditChatImageVM): Boolean {
    return compositeDisposable.add(chatFeature
      .subscribeNetworkConnectionEventHandler()
      .subscribe({ connectionEvent ->
        setConnectionEventToVM(vm, connectionEvent)
      }, {
        setConnectionEventToVM(vm, ConnectionEvent.CONNECTION_ERROR)
      }))
  }

  fun setConnectionEventToVM(vm: EditChatImageVM, connectionEvent: ConnectionEvent) {
    vm.connectionStatus = connectionEvent
  }

  /**
   * The flag and SEND event come first so the view reacts at once; the compressed path follows
   * later as COMPRESSED_IMAGE.
   */
  override fun onSendClick() {
    pageVM.fileSendingStarted = true
    postViewEvent(EditImageViewEvent(SEND, null))
    compressImage(pageVM.imagePath)
  }

  override fun onCancelClick() {
    postViewEvent(EditImageViewEvent(CANCEL, null))
  }

  override fun onRotateClick() {
    postViewEvent(EditImageViewEvent(ROTATE, null))
  }

  /**
   * The progress bar is shown on subscribe and hidden in onImageCompressed, which runs on both
   * success and error.
   */
  fun compressImage(filePath: String): Boolean {
    return compositeDisposable.add(
      chatFeature.compressImage(filePath, CHAT_IMAGE_MAX_SIZE, CHAT_IMAGE_MAX_SIZE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showHideProgressBar(true) }
        .subscribe({
          onImageCompressed(it.absolutePath)
        }, {
          // Fall back to the original file when compression fails
          onImageCompressed(filePath)
        })
    )
  }

  fun onImageCompressed(compressedImagePath: String) {
    showHideProgressBar(false)
    postViewEvent(EditImageViewEvent(COMPRESSED_IMAGE, compressedImagePath))
  }

  fun getPresenterDisposable(): CompositeDisposable = getCompositeDisposable()

  /**
   * Reads and writes go straight to pageVM, so this needs the VM to exist already.
   */
  var imagePath: String
    get() = pageVM.imagePath
    set(imagePath) {
      pageVM.imagePath = imagePath
    }
}
