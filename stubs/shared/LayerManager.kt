// Stand-in for the Storyly SDK's layer manager (the SDK's core is not served), under the name the
// tree's storylylayer callbacks import (ItemsDispatchAction, DetailUpdateAction, LayerUpdateAction,
// LogoutPendingNotifier): it holds the container the story page's layers are in and adds or
// updates them. An interface: nothing in the tree creates a layer manager.
package shared

import android.view.ViewGroup
import com.fentavio.storyly.storylypresenter.storylylayer.BaseStorylyLayer
import com.fentavio.storyly.storylypresenter.storylylayer.LayerDetail
import com.fentavio.storyly.storylypresenter.storylylayer.LogoutPendingView

interface LayerManager {
    val layerContainer: ViewGroup

    fun dispatchLayer(layer: BaseStorylyLayer)

    fun updateLayerDetail(detail: LayerDetail)

    fun updateLayerView(view: LogoutPendingView)
}
