/*
 * Loads an image given by path or content URI into a cropper, lets the user adjust the crop window
 * or rotate in 90-degree steps, and saves the crop to a fixed PNG in the cache directory. The
 * library calls back into onCropImageComplete once the save ends. That callback logs which edits
 * were made and returns the saved file to the caller under "image_path" as a File. Both edit flags
 * are set only by user actions and read only when the crop completes.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import common.AppController as AppFeatureFacade
import o.CropAction
import o.CropEvent as CropImageEvent
import o.EventSource
import common.AppToastUtils as MessageUtils
import common.TaskRunner
import common.UriUtils

class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    private var imageUri: Uri? = null
    private var cropButton: CustomTextView? = null
    private var rotateButton: ImageView? = null
    private var cancelButton: CustomTextView? = null
    private var cropImageView: CropImageView? = null
    private var isRotateRequested = false
    private var isCropRequested = false
    /**
     * The name is fixed, so every crop overwrites the previous output in cacheDir.
     */
    private val fileName = "cropImage.png"

    /**
     * Read once on first use; an absent "source" extra becomes an empty string in the logged
     * event.
     */
    private val source: String by lazy {
        intent?.extras?.getString("source") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        (intent?.extras?.get("image_path") as String?)?.let {
            // Content URIs are used as given; any other string is treated as a local file path.
            imageUri = when (UriUtils.startsWithContentUri(it)) {
                true -> Uri.parse(it)
                false -> Uri.fromFile(File(it))
            }
        }
        findViews()
        setUpCropper()
    }

    private fun findViews() {
        cropImageView = findViewById(R.id.cropImageView)
        cropButton = findViewById(R.id.tvCrop)
        rotateButton = findViewById(R.id.rotateButton)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun setUpCropper() {
        // With no image URI nothing is loaded and no button, not even cancel, gets a listener.
        if (imageUri != null) {
            cropImageView?.setBackgroundColor(ContextCompat.getColor(this, androidx.browser.R.color.browser_actions_bg_grey))
            cropImageView?.setImageUriAsync(imageUri)
            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)
            // releasing the overlay means the user adjusted the crop window
            cropImageView?.setOnSetCropOverlayReleasedListener {
                isCropRequested = true
            }
            cropButton?.setOnClickListener {
                // Saving is asynchronous; the result arrives in onCropImageComplete, which reads
                // back this same cache file.
                cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(cacheDir, fileName)))
            }
            rotateButton?.setOnClickListener {
                isRotateRequested = true
                cropImageView?.rotateImage(90)
            }
            cancelButton?.setOnClickListener {
                finish()
            }
        }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        // A load failure only shows a message; the screen stays open.
        if (error != null) {
            MessageUtils.showToast(this, getString(R.string.image_loading_error), null)
        }
    }

    /**
     * A failed result shows a message; otherwise the output is the cache file the crop button named.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.error != null) {
            MessageUtils.showToast(this, getString(R.string.image_loading_error), null)
            return
        }
        // Event logging is handed to TaskRunner, and the result below is set right after that call
        // returns.
        TaskRunner.execute {
            // which edits were applied before saving
            val flow = when{
                // For example, rotating once and then dragging the crop window gives "both", and
                // pressing crop with no edits gives "none".
                isCropRequested && isRotateRequested -> "both"
                isCropRequested -> "crop"
                isRotateRequested -> "rotate"
                else -> "none"
            }
            AppFeatureFacade().logEvent(
                    CropImageEvent(EventSource(source), CropAction(flow))
            )
        }
        val intent = FlowStateResult(true)
        var file = File(cacheDir, fileName)
        file = file.absoluteFile
        intent.putExtra("image_path", file)
        setResultAndFinish(intent)
    }

}
