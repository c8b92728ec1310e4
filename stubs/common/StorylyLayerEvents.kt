// Stand-in for the Storyly SDK's layer events (the SDK's core is not served), under the names the
// tree's storylylayer lambdas import (DispatchEventLambda, FalseFlagDispatchLambda,
// TrueFlagIntDispatchLambda, NullFlagLayerItemDispatchLambda): an event a layer reports, and the
// dispatcher that reports a layer's interaction, with the value picked and a flag when given.
// Interfaces: nothing in the tree creates a layer or a dispatcher.
package common

import android.view.View

interface LayerEvent

interface LayerEventDispatcher {
    fun dispatch(layer: View, value: Int? = null, flag: Boolean? = null)
}
