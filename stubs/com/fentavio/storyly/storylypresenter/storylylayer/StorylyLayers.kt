// Stand-in for the Storyly SDK's story-layer views (the SDK's core is not served): the types the
// tree's storylylayer callbacks (ItemsDispatchAction, DetailUpdateAction, LayerUpdateAction,
// LogoutPendingNotifier, DispatchEventLambda and the dispatch lambdas) name. Only their shapes:
// a layer is a view laid over a story page; nothing in the tree creates one, so their drawing is
// the SDK's and is not here.
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout
import common.LayerEvent

/** A layer of a story page: a view the layer manager adds to its container. */
abstract class BaseStorylyLayer(context: Context) : FrameLayout(context)

/** A layer with options to pick; it reports what happens in it through [onLayerEvent]. */
abstract class OptionLayerView(context: Context) : BaseStorylyLayer(context) {
    abstract val onLayerEvent: (LayerEvent) -> Unit
}

/** A layer showing one item. */
abstract class LayerItemView(context: Context) : BaseStorylyLayer(context)

/** A layer that waits for the user's sign-in; [refresh] redraws it after the sign-in state changes. */
abstract class LogoutPendingView(context: Context) : BaseStorylyLayer(context) {
    abstract fun refresh()
}

/** The detail a layer shows, handed to the layer manager to update. */
interface LayerDetail
