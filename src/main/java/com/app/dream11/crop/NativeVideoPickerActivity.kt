/*
 * Lets the user choose one video through the system chooser and reports it to the React context as
 * a NATIVE_PICKER_EVENT, using the same map keys as the image picker. On API 30 and above the
 * chooser opens at once; below that, it opens only after the storage write permission comes back
 * as SUCCESS. The returned URI string goes through sendSuccess, while cancellation, a missing
 * permission or a failure goes through sendError, and both finish the activity.
 */
package com.app.dream11.crop

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import com.app.dream11.dream11.DreamApplication
import common.ReactEventEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import o.FileUtils as FilePathResolver

class NativeVideoPickerActivity : BaseActivity() {
  /**
   * The request code matched in onActivityResult, distinct from the image picker's 31 and 32.
   */
  private val videoRequestCode = 33
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    // From API 30 no permission is requested; below it, an exception raised while setting up the
    // permission request is reported as NATIVE_PICKER_EVENT_ERROR.
    if (Build.VERSION.SDK_INT >= 30) {
      val intent = Intent(Intent.ACTION_GET_CONTENT)
      intent.type = "video/*"
      startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), videoRequestCode)
    } else {
      // Older versions need the storage permission before the chooser opens
      try {
        (storagePermission()
          .subscribeOn(SchedulerProvider.mainThread())
          .observeOn(SchedulerProvider.mainThread())
          .subscribe { permission ->
            if (permission == PermissionEnum.SUCCESS) {
              // The same chooser intent as the API 30 branch, built only once the permission has
              // been granted.
              val intent = Intent(Intent.ACTION_GET_CONTENT)
              intent.type = "video/*"
              startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), videoRequestCode)
            } else { sendError("NATIVE_PICKER_PERMISSION_MISSING") }
          }).also { compositeDisposable.add(it) }
      } catch (e: Exception) { sendError("NATIVE_PICKER_EVENT_ERROR") }
    }
  }
  override fun shouldSetOrientation(): Boolean { return Build.VERSION.SDK_INT != Build.VERSION_CODES.O }
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A non-OK result, such as backing out of the chooser, is reported as
    // NATIVE_PICKER_EVENT_CANCEL.
    if (resultCode == RESULT_OK) {
      if (data != null && requestCode == videoRequestCode) {
        // The content URI is passed on as a string, and sendSuccess resolves it to a path.
        sendSuccess(data.data.toString())
      }
    } else { sendError("NATIVE_PICKER_EVENT_CANCEL") }
  }
  private fun storagePermission(): Observable<PermissionEnum> {
    return ServiceFactory.getInstance().provider.platformServices.askForStorageWritePermission()
  }
  /**
   * Here imagePath holds the chosen video's URI string.
   */
  private fun sendSuccess(imagePath: String?) {
    if (imagePath == null) { sendError("NATIVE_PICKER_EVENT_ERROR") }
    else {
      // An exception from resolving the path or building the map is reported as
      // NATIVE_PICKER_EVENT_ERROR instead.
      try {
        // The path is resolved for video; the size below is the provider's for a content URI.
        val exactPath = FilePathResolver.getFilePath(baseContext, imagePath)
        ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, "NATIVE_PICKER_EVENT", ReactEventEmitter.Payload.Data(WritableNativeMap().apply {
          putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
          putString("filePath", exactPath)
          putString("fileName", File(exactPath).name)
          if (FilePathResolver.getMimeType(File(exactPath)) != null) putString("mime", FilePathResolver.getMimeType(File(exactPath)))
          // The byte count is divided by 1,000,000 as a float, so 12,000,000 bytes is sent as
          // "12.0".
          putString("fileSize", (FilePathResolver.getFileSize(baseContext, imagePath).toFloat() / 1000000).toString())
        }), false)
        // The picker finishes only after the success event has been emitted.
        finish()
      } catch (e: Exception) { sendError("NATIVE_PICKER_EVENT_ERROR") }
    }
  }
  private fun sendError(error: String) {
    ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, "NATIVE_PICKER_EVENT", ReactEventEmitter.Payload.Data(WritableNativeMap().apply {
      putString("event", error)
      // The message text is the same for the permission, error and cancel codes, so only the event
      // field tells them apart.
      putString("message", "User cancelled Video selection")
    }), false)
    finish()
  }
}
