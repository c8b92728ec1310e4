/*
 * Opens a screen or flow chosen by name, using props converted to a native map. DEEPLINK passes
 * the map to the module's deep-link redirect. RN_FLOW launches a React route in either a
 * transparent popup activity or the home activity. Any other name is first tried as an external
 * intent, then resolved as a flow state that FlowRouter may handle or the module may turn into an
 * intent. Intents are started from the React context's current activity, and they are not started
 * when that activity is null.
 */
package com.app.dream11.react

import android.content.Context
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.utils.FlowStates
import java.io.Serializable
import java.util.HashMap
import common.FeatureRegistry
import common.FlowRouter
import com.app.dream11.model.FlowState
import com.facebook.react.bridge.Arguments
import o.RouteParams as ScreenRequest
import common.readableMapToHashMap

internal class StartFlowAction(
    private val props: HashMap<String, Serializable?>?,
    private val name: String,
    private val module: D11ReactJSIModuleImpl,
) : () -> Unit {
    override fun invoke() {
        val params = Arguments.makeNativeMap(props as Map<String, Any?>?)
        if (name == "DEEPLINK") {
            module.redirectToDeepLink(params)
        } else if (name == "RN_FLOW") {
            // Without a route string, RN_FLOW returns without opening anything.
            val route: String = params.getString("route") ?: return
            val reactContext = module.reactContext
            // The popup activity is used only when isPopup is present and true; otherwise the home
            // activity is used. Both paths pass the nested "params" map as the route's arguments.
            if (params.hasKey("isPopup") && params.getBoolean("isPopup")) {
                val context: Context? = reactContext.currentActivity
                context?.let {
                    val intent = ReactTransparentActivity.newIntent(
                        it,
                        ScreenRequest(
                            route,
                            params.getMap("params").readableMapToHashMap()
                        )
                    )
                    it.startActivity(intent)
                }
            } else {
                reactContext.currentActivity?.let {
                    val intent = ReactHomeActivity.newIntent(
                        it,
                        ScreenRequest(
                            route,
                            params.getMap("params").readableMapToHashMap()
                        )
                    )
                    it.startActivity(intent)
                }
            }
        } else {
            // An external intent found for this name takes priority: it is started and the
            // flow-state handling below is skipped, even when no current activity exists.
            module.checkAngGetExternalIntent(name, params)?.let {
                module.reactContext.currentActivity?.startActivity(it)
                return
            }
            // A name that matches no FlowStates entry ends the action silently.
            val myFlowState = FlowStates.findFlowStateFromString(name) ?: return
            val flowState = FlowState(myFlowState)
            val paramsMap = params.readableMapToHashMap()
            // Only a Boolean true closes the caller; a missing key, false, or a string such as
            // "true" all give false.
            val shouldCloseSelf: Boolean = paramsMap["shouldCloseSelf"] == true

            val featureState = FeatureRegistry.getInstance().getAppFeature()

            // Whether the key is present decides if anything is written. Any value other than
            // Boolean true stores false, both persistently and in memory.
            if (paramsMap.containsKey("setOnBoardingFlag")) {
                val onBoardingFlag = paramsMap["setOnBoardingFlag"] == true
                featureState.saveOnBoardingFlag(onBoardingFlag)
                featureState.setIsOnBoarding(onBoardingFlag)
            }

            // Every param, including control keys such as clearTask and shouldCloseSelf, is copied
            // into the flow state's extras.
            flowState.putAllExtras(params.readableMapToHashMap())
            if (params.hasKey("clearTask") && params.getBoolean("clearTask")) {
                flowState.clearTask()
            }

            // This defaults to true when the key is absent. For example,
            // {"shouldCallReactNavigator": false} skips FlowRouter and goes straight to
            // getIntentForScreen.
            val shouldCallReactNavigator =
                if (paramsMap.containsKey("shouldCallReactNavigator")) (paramsMap["shouldCallReactNavigator"] == true) else true

            // When the router reports that it handled the flow state, no intent is built here.
            if (shouldCallReactNavigator && FlowRouter.handleFlowState(
                    flowState,
                    module.activity
                )
            ) return

            module.getIntentForScreen(flowState)?.let {
                module.reactContext.currentActivity?.startActivity(it)
                // The module's activity is closed only after an intent was obtained, and only when
                // shouldCloseSelf was true.
                if (shouldCloseSelf) {
                    module.activity?.finish()
                }
            }
        }

    }
}
