package common

import android.view.View
import com.facebook.react.uimanager.UIManagerModule

/**
 * Gives a DreamList cell the native views React Native mounted for its row template, by their
 * React tags (viewName names the JS component the view was rendered from).
 */
class CellViewFactory(private val uiManager: UIManagerModule) {
    fun createView(tag: Int, viewName: String): View = uiManager.resolveView(tag)
}
