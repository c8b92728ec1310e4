/*
 * Takes a photo with the system camera into a cache file shared through a FileProvider, optionally
 * sends it through the crop screen, and reports the outcome to React Native as a
 * "NATIVE_CAMERA_EVENT" map. Control runs from the camera permission request in onCreate to
 * launchCamera and then to onActivityResult. There the URI grants are revoked, and the code either
 * opens the cropper or reports success; the cropper's result comes back to onActivityResult as a
 * File extra. The result paths end in sendSuccess or sendEvent, and both finish the screen. Caught
 * exceptions and a denied permission are reported as the no-camera-permission event.
 */
package com.app.dream11.crop

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import com.app.dream11.dream11.DreamApplication
import o.FileUtils
import common.ReactEventEmitter
import io.reactivex.Observable as ReactiveSource
import io.reactivex.android.schedulers.AndroidSchedulers
import common.UriUtils
import core.PermissionResultListener

class NativeCameraPickerActivity : BaseActivity() {

    private val authority = "com.app.dream11Pro.provider"
    /**
     * Built once per activity instance, so the capture URI and the file read after the camera
     * returns point at the same file.
     */
    private val fileName = "Acme_Img_${System.currentTimeMillis()}.jpg"
    /**
     * Also used as the request code for the camera permission prompt.
     */
    private val cameraRequestCode = 35
    private val cropRequestCode = 36
    private var shouldCrop = true

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Compared as lowercase text, so "TRUE" or a Boolean true enable cropping, any other value
        // disables it, and a missing extra keeps the default true.
        val extra = intent.extras?.get("shouldCrop")?.toString()?.lowercase()
        extra?.let {
            shouldCrop = it == "true"
        }

        permissionObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { permissionEnum ->
                    if (permissionEnum == PermissionEnum.SUCCESS) {
                        launchCamera()
                    } else {
                        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                    }
                }.let { compositeDisposable.add(it) }
    }

    override fun shouldSetOrientation(): Boolean {
        // Opts out of orientation handling only on API level 26.
        return Build.VERSION.SDK_INT != 26
    }

    private fun permissionObservable(): ReactiveSource<PermissionEnum> {
        // The camera permission is asked through the screen's permission helper.
        return ReactiveSource.create { out -> askPermission(Manifest.permission.CAMERA, object : PermissionResultListener {
            override fun onPermissionGranted(permission: String) = out.onNext(PermissionEnum.SUCCESS)
            override fun onPermissionDenied(permission: String) = out.onNext(PermissionEnum.DENIED) }, cameraRequestCode) }
    }

    private fun getCaptureUri(): Uri {
        return FileProvider.getUriForFile(this, authority, getCaptureFile())
    }

    private fun getCaptureFile(): File {
        return File(externalCacheDir, fileName)
    }

    private fun launchCamera() {
        try {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera app needs access to the capture URI, so permissions on it are granted
            // before launch and revoked when the result arrives.
            UriUtils.grantUriPermissions(this, captureIntent, getCaptureUri())
            startActivityForResult(captureIntent, cameraRequestCode)
        } catch (exc: Exception) {
            exc.printStackTrace()
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, from the camera or from the crop screen, is reported as cancelled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                try {
                    UriUtils.revokeUriPermissions(this, getCaptureUri())
                    if (shouldCrop) {
                        openCropper(getCaptureFile().absolutePath)
                    } else {
                        sendSuccess(getCaptureFile().absolutePath)
                    }
                } catch (exc: Exception) {
                    sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                }
            } else if (requestCode == cropRequestCode) {
                // The crop screen returns its output as a File extra, not a path string.
                val file = data?.extras?.get("image_path") as File
                sendSuccess(file.absolutePath)
            }
        } else {
            sendEvent("NATIVE_CAMERA_EVENT_CANCELLED")
        }
    }

    private fun openCropper(imagePath: String) {
        val intentCrop = Intent(this, NativeCropImageActivity::class.java)
        intentCrop.putExtra("image_path", imagePath)
        startActivityForResult(intentCrop, cropRequestCode)
    }

    private fun sendSuccess(imagePath: String?) {
        // A null path is reported as the no-camera-permission event, the same code used for the
        // other failures here.
        if (imagePath == null) {
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            return
        }
        try {
            val context = baseContext
            val filepath = FileUtils.getFilePath(context, imagePath)
            val reactApplicationContext = DreamApplication.getInstance().reactContext
            val map = WritableNativeMap()
            map.putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
            map.putString("filePath", filepath)
            map.putString("fileName", File(filepath).name)
            FileUtils.getMimeType(File(filepath))?.let {
                // The mime key is added only when a type is found.
                map.putString("mime", FileUtils.getMimeType(File(filepath)))
            }
            // size in megabytes
            map.putString("fileSize", (File(imagePath).length().toFloat()/1000000).toString())

            ReactEventEmitter.emit(reactApplicationContext, "NATIVE_CAMERA_EVENT", ReactEventEmitter.Payload.Data(map), false)
            finish()
        } catch (exc: Exception) {
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    private fun sendEvent(event: String) {
        val reactApplicationContext = DreamApplication.getInstance().reactContext
        val map = WritableNativeMap()
        map.putString("event", event)
        ReactEventEmitter.emit(reactApplicationContext, "NATIVE_CAMERA_EVENT", ReactEventEmitter.Payload.Data(map), false)
        finish()
    }

}
