/*
 * Receives an image path in the "imagePath" extra, hands it to the crop screen under "image_path",
 * and reports the cropped file or a failure to React Native as a "NATIVE_CROP_EVENT" map before
 * finishing. onActivityResult turns the crop screen's File extra into a success payload through
 * handleResult. A non-OK result or any caught exception goes through sendError instead.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import com.app.dream11.dream11.DreamApplication
import o.FileUtils
import common.ReactEventEmitter

class NativeCropActivity : AppCompatActivity() {

    private val cropRequestCode = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the portrait lock is in place as the activity is created;
        // API level 26 keeps the default orientation.
        applyOrientation()
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val imagePath = intent.extras?.get("imagePath").toString()
        try {
            startCrop(imagePath)
        } catch (exc: Exception) {
            // A failure to launch the crop screen finishes this screen with an error event.
            sendError("NATIVE_CROP_EVENT_ERROR")
        }
    }

    private fun applyOrientation() {
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cropRequestCode) {
                try {
                    // Only a File extra is accepted; a missing or differently typed value throws
                    // and is reported as an error.
                    val file = data?.extras?.get("image_path") as File
                    handleResult(file.absolutePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendError("NATIVE_CROP_EVENT_ERROR")
                }
            }
        } else {
            // Any non-OK result, including the user backing out of the crop screen, is reported as
            // a cancel.
            sendError("NATIVE_CROP_EVENT_CANCEL")
        }
    }

    private fun startCrop(imagePath: String) {
        val intentCrop = Intent(this, NativeCropImageActivity::class.java)
        intentCrop.putExtra("image_path", imagePath)
        startActivityForResult(intentCrop, cropRequestCode)
    }

    private fun handleResult(imagePath: String?) {
        if (imagePath == null) {
            sendError("NATIVE_CROP_EVENT_ERROR")
            return
        }
        val context = baseContext
        val filepath = FileUtils.getFilePath(context, imagePath)
        val reactApplicationContext = DreamApplication.getInstance().reactContext
        val map = WritableNativeMap()
        map.putString("event", "NATIVE_CROP_EVENT_SUCCESS")
        map.putString("filePath", filepath)
        map.putString("fileName", File(filepath).name)
        FileUtils.getMimeType(File(filepath))?.let {
            map.putString("mime", FileUtils.getMimeType(File(filepath)))
        }
        // size in kilobytes
        map.putString("fileSize", (File(filepath).length() / 1024).toInt().toString())

        ReactEventEmitter.emit(reactApplicationContext, "NATIVE_CROP_EVENT", ReactEventEmitter.Payload.Data(map), false)
        finish()
    }

    private fun sendError(event: String) {
        val reactApplicationContext = DreamApplication.getInstance().reactContext
        val map = WritableNativeMap()
        map.putString("event", event)
        // Error payloads carry a fixed message, so only the event name tells a cancel from an
        // error.
        map.putString("message", "Something went wrong")

        ReactEventEmitter.emit(reactApplicationContext, "NATIVE_CROP_EVENT", ReactEventEmitter.Payload.Data(map), false)
        finish()
    }
}
