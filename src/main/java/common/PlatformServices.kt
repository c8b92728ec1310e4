package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.core.service.PermissionEnum
import io.reactivex.Observable

/** What the platform layer tells features: the screen on top and permission prompts. */
interface PlatformServices {
    val screenName: String?
    fun askForStorageWritePermission(): Observable<PermissionEnum>

    /** The app's string resource id, formatted with args. */
    fun getString(id: Int, vararg args: Any?): String = DreamApplication.getInstance().getString(id, *args)

    fun getText(id: Int): String = DreamApplication.getInstance().getString(id)

    /** Opens the share sheet for text under subject. */
    fun shareText(subject: String, text: String)
}
