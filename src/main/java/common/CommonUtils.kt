package common

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alralin.webview.WebViewActivity
import com.app.dream11.model.FlowStateResult
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Keyboard state and flow-result extras for the chat screens; opening a web page. */
object CommonUtils {
    /** Whether the soft keyboard is showing over the activity's window. */
    @JvmStatic
    fun isKeyboardOpen(activity: Activity?): Boolean {
        val root = activity?.window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    /** A text extra of a flow's result, or null when it has none. */
    @JvmStatic
    fun getStringExtra(result: FlowStateResult, key: String): String? = result.extras[key] as? String

    /** The decimal int in text, or defaultValue when it is null or not a number. */
    @JvmStatic
    fun toInt(text: String?, defaultValue: Int): Int = text?.trim()?.toIntOrNull() ?: defaultValue

    /** A size read as a number, or null when it is not a finite number. */
    @JvmStatic
    fun toNullableInt(value: Double): Int? = if (value.isFinite()) value.toInt() else null

    /** Opens url in the app's web page screen, under title. */
    @JvmStatic
    fun openWebPage(activity: Activity, title: String, url: String) {
        activity.startActivity(WebViewActivity.newIntent(activity, title, url))
    }

    /** Runs work off the calling thread (analytics). */
    @JvmStatic
    fun execute(work: () -> Unit) = BackgroundExecutor.execute(work)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /** The content behind uri, as a request body. */
    @JvmStatic
    fun createUriRequestBody(context: Context, uri: Uri): RequestBody =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody()

    /** The file at path, as a request body. */
    @JvmStatic
    fun createFileRequestBody(path: String): RequestBody = File(path).asRequestBody()
}
