/*
 * Hosts a React Native root view inside a fragment. onCreate builds a ReactRootView and starts the
 * component named in the arguments, onCreateView returns that view, and onDestroy unmounts it.
 * While attached, the fragment adds two observers to the host activity's lifecycle: one forwards
 * pause, resume and destroy to the shared React instance manager, and one handles user logging.
 * Activity results go to the instance manager. Permission results go to a single listener that
 * requestPermissions stores and that is cleared after one delivery.
 */
package com.garmeza.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler as HardwareBackButtonHandler
import common.PermissionAwareFragment
import o.UserLogger as getNextChainMember
import com.facebook.react.modules.core.PermissionListener

open class D11ReactFragment : Fragment(), PermissionAwareFragment {
    /**
     * Set in onCreate and nulled by releaseReactRootView; onCreateView dereferences it with !!, so
     * creating the view after a release throws.
     */
    private var reactRootView: ReactRootView? = null
    /**
     * Filled in onAttach from the application's getUserLogger and passed to the logging observer.
     */
    private var reactApplication: getNextChainMember? = null
    /**
     * Assigned in onAttach and read in onDetach.
     */
    lateinit var userLogLifeCycleObsr: UserLogLifecycleObserver
    /**
     * Holds at most one pending listener, and a new requestPermissions call replaces the previous
     * one.
     */
    private var permissionListener: PermissionListener? = null

    /**
     * Resolved afresh on each read, so it is null while there is no activity or when the
     * application is not a ReactApplication.
     */
    protected val reactHost: ReactNativeHost?
        get() {
            val application = activity?.application ?: return null
            return if (application is ReactApplication) {
                application.reactNativeHost
            } else {
                null
            }
        }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Missing arguments give a null component name and null initial props.
        val componentName = arguments?.getString("arg_component_name")
        val initialProps = arguments?.getBundle("arg_initial_params")

        DoubleTapReloadRecognizer()

        reactRootView = ReactRootView(context)
        reactRootView!!.startReactApplication(reactHost?.reactInstanceManager, componentName, initialProps)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only when the host already has a React instance; otherwise only
        // super sees them.
        if (reactHost?.hasInstance() == true) {
            reactHost?.reactInstanceManager?.onActivityResult(
                activity,
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onDestroy() {
        releaseReactRootView()
        super.onDestroy()
    }

    /**
     * Public, so callers can unmount before onDestroy; a second call finds the field null and does
     * nothing.
     */
    fun releaseReactRootView() {
        if (reactRootView != null) {
            reactRootView?.unmountReactApplication()
            reactRootView = null
        }
    }

    open override fun onAttach(context: Context) {
        super.onAttach(context)
        reactApplication = com.app.dream11.dream11.DreamApplication.getUserLogger()
        // The casts below throw ClassCastException unless the host is an AppCompatActivity.
        val simpleName = this.javaClass.simpleName
        userLogLifeCycleObsr = UserLogLifecycleObserver(simpleName, reactApplication)
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.addObserver(userLogLifeCycleObsr)
    }

    /**
     * The context is read before super.onDetach, so the same activity lifecycle that onAttach used
     * is the one the observers are removed from.
     */
    open override fun onDetach() {
        (context as AppCompatActivity).lifecycle.removeObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.removeObserver(userLogLifeCycleObsr)
        super.onDetach()
    }

    /**
     * Registered on the activity's lifecycle, not the fragment's, so these callbacks follow the
     * host activity.
     */
    private val lifecycleListener = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseView() {
            try {
                // Pause is forwarded only when the React context's current activity is this
                // fragment's activity. Any throwable is printed and swallowed.
                if ((activity != null) && reactHost?.hasInstance() == true && reactHost?.reactInstanceManager?.currentReactContext?.currentActivity == activity) {
                    reactHost?.reactInstanceManager?.onHostPause(activity)
                }
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeView() {
            if (reactHost?.hasInstance() == true) {
                val hostActivity = activity
                // The activity is passed both as the host and as the back button handler.
                if (hostActivity is HardwareBackButtonHandler) {
                    reactHost?.reactInstanceManager?.onHostResume(hostActivity, hostActivity)
                } else {
                    throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy() {
            if (reactHost?.hasInstance() == true) {
                reactHost?.reactInstanceManager?.onHostDestroy(activity)
            }
        }
    }

    open override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return reactRootView!!
    }

    open override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Delivery goes through the companion helper, which clears the listener after calling it.
        deliverPermissionResult(this, requestCode, permissions, grantResults)
    }

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        this.permissionListener = listener
        // This resolves to the two-argument Fragment overload, not back to this method.
        requestPermissions(permissions, requestCode)
    }

    companion object {
        private fun deliverPermissionResult(
            permissionAwareFragment: D11ReactFragment,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            if (permissionAwareFragment.permissionListener != null) {
                permissionAwareFragment.permissionListener?.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
                // Cleared after one call, so a later result with no new request reaches no
                // listener.
                permissionAwareFragment.permissionListener = null
            }
        }
    }
}
