/*
 * Shows an image, given as a content URI or a file path, in a crop view where the user can move
 * the crop overlay, rotate by 90 degrees, cancel or save. onCreate locks the orientation,
 * recreates a cache subdirectory, names the output by the current time, and only then binds views
 * and wires listeners, because the listeners need both the views and the URI. Saving writes to
 * that directory asynchronously. onCropImageComplete then logs which edits were made and returns
 * the output File in the image_path extra, or RESULT_CANCELED when the crop failed.
 */
package com.app.dream11.crop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.Serializable
import common.AppController as AppFeatureFacade
import o.CropEvent
import common.TaskRunner as EventDispatcher
import o.CropAction as ModeParam
import o.EventSource as SourceParam
import common.AppToastUtils as ToastHelper
import common.UriUtils
import o.SaveClickListener

class NativeCropImageActivity : AppCompatActivity(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {
  private var cropView: CropImageView? = null
  private var saveButton: CustomTextView? = null
  private var rotateButton: ImageView? = null
  private var cancelButton: CustomTextView? = null
  private var imageUri: Uri? = null
  /**
   * Set by overlay releases and rotate clicks, and read once after saving to pick the logged mode.
   */
  private var cropped = false; private var rotated = false
  private var imageDir: File? = null
  private var imageName = "d11Image"
  private val imageDirName = "d11ImageDir"
  private val pathSeparator = "/"
  /**
   * Read on first use, which happens inside the logging task; an absent extra gives an empty
   * string.
   */
  private val source: String by lazy { intent?.extras?.getString("source") ?: "" }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and is skipped only on API 26, where no portrait request is made.
    lockOrientation()
    super.onCreate(savedInstanceState)
    createImageDir()
    // Each session's output file is named by the current time in milliseconds, replacing the
    // default name.
    imageName = System.currentTimeMillis().toString()
    setContentView(R.layout.activity_crop)
    intent?.extras?.get("image_path")?.let { value ->
      val path = value as String
      // Content URIs are used as they are, anything else is treated as a file path
      imageUri = if (UriUtils.startsWithContentUri(path)) Uri.parse(path) else Uri.fromFile(File(path))
    }
    bindViews(); setupListeners()
  }
  private fun bindViews() {
    cropView = findViewById(R.id.CropImageView)
    saveButton = findViewById(R.id.tv_save)
    rotateButton = findViewById(R.id.rotate_icon)
    cancelButton = findViewById(com.instabug.all.R.id.cancel)
  }
  private fun lockOrientation() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }
  private fun createImageDir() {
    try {
      val dir = File(cacheDir.toString() + pathSeparator + imageDirName)
      // Files from an earlier session are deleted first; if anything here throws, the stack trace
      // is printed and imageDir stays null.
      if (dir.exists()) dir.deleteRecursively()
      dir.mkdir(); imageDir = dir
    } catch (ex: Exception) { ex.printStackTrace() }
  }
  private fun setupListeners() {
    // Without an image_path extra nothing is loaded and no button gets a listener.
    imageUri?.let { uri ->
      cropView?.setBackgroundColor(ContextCompat.getColor(this, R.color.c_252834))
      cropView?.setImageUriAsync(uri)
      cropView?.setOnSetImageUriCompleteListener(this)
      cropView?.setOnCropImageCompleteListener(this)
      cropView?.setOnSetCropOverlayReleasedListener { onCropOverlayReleased() }
      saveButton?.setOnClickListener(SaveClickListener(this))
      rotateButton?.setOnClickListener { onRotateClick() }
      cancelButton?.setOnClickListener { onCancelClick() }
    }
  }
  /**
   * Public, unlike the other handlers; the save result arrives later in onCropImageComplete, which
   * builds its File from the same directory and name.
   */
  fun onSaveClick() { cropView?.saveCroppedImageAsync(Uri.fromFile(File(imageDir, imageName))) }
  private fun onCropOverlayReleased() { cropped = true }
  private fun onRotateClick() {
    rotated = true
    cropView?.rotateImage(90)
  }
  private fun onCancelClick() { finish() }
  override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
    // A load failure only shows a toast, and the activity stays open.
    error?.let { ToastHelper.showToast(this, getString(R.string.error_while_loading_image), null) }
  }
  override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
    if (result.error != null) {
      // The caller receives a cancelled result with no data.
      setResult(RESULT_CANCELED)
      finish()
      return
    }
    // Reports which edits the user made before saving
    EventDispatcher.execute {
      // For example, releasing the overlay and then rotating gives "both", while saving with no
      // edits gives "none".
      val mode = when {
        cropped && rotated -> "both"
        cropped -> "crop"
        rotated -> "rotate"
        else -> "none"
      }
      AppFeatureFacade().logEvent(CropEvent(SourceParam(source), ModeParam(mode)))
    }
    val intent = Intent()
    // The absolute File is stored as a Serializable, and the image picker reads it back as a File.
    intent.putExtra("image_path", File(imageDir, imageName).absoluteFile as Serializable)
    setResult(RESULT_OK, intent)
    finish()
  }
}
