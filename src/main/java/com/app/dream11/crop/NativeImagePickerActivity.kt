/*
 * Lets the user choose one image and reports it to the React context as a NATIVE_PICKER_EVENT. On
 * API 30 and above a system chooser opens at once; below that, the storage permission is requested
 * first and a photo picker library is used. The result comes back to onActivityResult, keyed by
 * request code 32 for picking and 31 for the crop screen, and is then sent to the crop activity,
 * compressed, or reported directly. Every reported outcome goes through sendSuccess or sendError,
 * and both finish the activity.
 */
package com.app.dream11.crop

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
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
import droidninja.filepicker.FilePickerBuilder
import common.UriUtils

class NativeImagePickerActivity : BaseActivity() {
  private val pickRequestCode = 32
  private val cropRequestCode = 31
  /**
   * While true, a picked image on either API path goes to the crop screen before being reported,
   * ahead of the compression branch.
   */
  private var cropEnabled = true
  private var shouldCompress = false
  private var quality = 80
  private val defaultDimension = 1200
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    val extras = intent.extras
    // toString turns an absent extra into "null", so only a value that prints as "true" in any
    // case, such as a Boolean true or the string "TRUE", turns compression on.
    shouldCompress = extras?.get("shouldCompress").toString().lowercase() == "true"
    if (Build.VERSION.SDK_INT >= 30) {
      val intent = Intent(Intent.ACTION_GET_CONTENT)
      intent.type = "image/*"
      startActivityForResult(Intent.createChooser(intent, "CHOOSE_PIC"), pickRequestCode)
    } else {
      // Older versions need the storage permission before the picker opens
      (storagePermission()
        .subscribeOn(SchedulerProvider.mainThread())
        .observeOn(SchedulerProvider.mainThread())
        .subscribe { permission ->
          if (permission == PermissionEnum.SUCCESS) {
            // At most one photo and no camera; the selection comes back as the SELECTED_PHOTOS
            // string list.
            FilePickerBuilder.instance.setMaxCount(1).enableCameraSupport(false)
                .pickPhoto(this@NativeImagePickerActivity, pickRequestCode)
          } else { sendError("NATIVE_PICKER_PERMISSION_MISSING") }
        }).also { compositeDisposable.add(it) }
    }
  }
  override fun shouldSetOrientation(): Boolean { return Build.VERSION.SDK_INT != Build.VERSION_CODES.O }
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any non-OK result, including the crop screen's RESULT_CANCELED after a crop error, is
    // reported as NATIVE_PICKER_EVENT_CANCEL.
    if (resultCode == RESULT_OK) {
      if (data != null && requestCode == pickRequestCode) {
        // Any exception while handling the pick result is reported as NATIVE_PICKER_EVENT_ERROR.
        try {
          var imagePath: Any?
          if (Build.VERSION.SDK_INT >= 30) {
            // On this path the result is a Uri rather than a list of paths.
            imagePath = data.data
            if (cropEnabled) {
              startCrop(imagePath.toString())
            } else if (shouldCompress) {
              var options: BitmapFactory.Options? = null
              imagePath?.let { options = decodeBounds(it) }
              // Decoding only the bounds gives the source size; 1200 is used for a side only when
              // no options were decoded.
              val inHeight = options?.outHeight ?: defaultDimension
              val inWidth = options?.outWidth ?: defaultDimension
              // The path of the compressed file is what gets reported.
              resizeImage(File(imagePath.toString()), inHeight, inWidth, quality)
                  .subscribeOn(SchedulerProvider.mainThread())
                  .observeOn(SchedulerProvider.mainThread())
                  .subscribe { file -> sendSuccess(file.path) }
            } else { sendSuccess(imagePath.toString()) }
          } else {
            imagePath = data.extras?.getStringArrayList("SELECTED_PHOTOS")
            // Only the first selected path is used, and it must name an existing file.
            if (UriUtils.hasItems(imagePath) && imagePath != null && imagePath.get(0) != null &&
                File(imagePath.get(0)).exists()) {
              if (cropEnabled) {
                startCrop(imagePath.get(0))
              } else {
                sendSuccess(imagePath.get(0).toString())
              }
            }
          }
        } catch (e: Exception) { sendError("NATIVE_PICKER_EVENT_ERROR") }
      } else if (requestCode == cropRequestCode) {
        // The crop screen returns its output as a File, so that file's absolute path is reported.
        val imagePath = data?.extras?.get("image_path")
        sendSuccess((imagePath as File).absolutePath)
      }
    } else { sendError("NATIVE_PICKER_EVENT_CANCEL") }
  }
  private fun startCrop(mediaUri: String) {
    val intent = Intent(this, NativeCropImageActivity::class.java)
    // The crop activity uses a content URI as it is and treats anything else as a file path.
    intent.putExtra("image_path", mediaUri)
    startActivityForResult(intent, cropRequestCode)
  }
  private fun sendSuccess(imagePath: String?) {
    if (imagePath == null) { sendError("NATIVE_PICKER_EVENT_ERROR") }
    else {
      try {
        // The reported path is the resolved one, while the size is looked up from the path or URI
        // as received.
        val exactPath = FilePathResolver.getFilePath(baseContext, imagePath)
        ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, "NATIVE_PICKER_EVENT", ReactEventEmitter.Payload.Data(WritableNativeMap().apply {
          putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
          putString("filePath", exactPath)
          putString("fileName", File(exactPath).name)
          // The mime key is left out of the map when no type is found.
          if (FilePathResolver.getMimeType(File(exactPath)) != null) putString("mime", FilePathResolver.getMimeType(File(exactPath)))
          // The size is in megabytes of 1,000,000 bytes, so 2,500,000 bytes gives "2.5".
          putString("fileSize", (FilePathResolver.getFileSize(baseContext, imagePath).toFloat() / 1000000).toString())
        }), false)
        finish()
      } catch (e: Exception) { sendError("NATIVE_PICKER_EVENT_ERROR") }
    }
  }
  private fun sendError(error: String) {
    // The same message text is sent for every code, so only the event field tells cancel,
    // permission and error cases apart.
    ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, "NATIVE_PICKER_EVENT", ReactEventEmitter.Payload.Data(WritableNativeMap().apply {
      putString("event", error)
      putString("message", "User cancelled image selection")
    }), false)
    finish()
  }
  private fun storagePermission(): Observable<PermissionEnum> {
    return ServiceFactory.getInstance().provider.platformServices.askForStorageWritePermission()
  }
  private fun resizeImage(file: File, height: Int, width: Int, quality: Int): Observable<File> {
    // The arguments are passed on as width then height, the reverse of this method's parameter
    // order.
    return ServiceFactory.getInstance().provider.platformHelper.compressImage(file.path, width, height, quality)
  }
  private fun decodeBounds(imageUri: Uri): BitmapFactory.Options {
    val options = BitmapFactory.Options()
    // With this flag, decodeFile only fills outWidth and outHeight and returns no bitmap.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(File(imageUri.toString()).absolutePath, options)
    return options
  }
}
