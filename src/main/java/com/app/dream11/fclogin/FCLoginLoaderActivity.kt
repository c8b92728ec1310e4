/*
 * Hosts the FC login loader screen. When the flow state is FC_LOGIN_LOADER it shows
 * D11FCLoginLoaderFragment in its container. Meanwhile an RxBus subscription waits for
 * FC_LOGIN_COMPLETED, then stores a clearDeeplink flag and closes the activity. The subscription
 * is kept in a CompositeDisposable and disposed in onDestroy.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import common.FlowStateHandler
import core.FragmentHelper
import o.LocalStorage as Prefs
import common.RxBus
import io.reactivex.disposables.CompositeDisposable

class FCLoginLoaderActivity : BaseActivity(), FlowStateHandler {

  private val mFragmentHelper by lazy {
    FragmentHelper(
        supportFragmentManager,
        R.id.fcLoginLoaderContainer
    )
  }

  /**
   * Resolved on first use, which is when the completion event arrives.
   */
  val prefs: Prefs by lazy {
    ServiceFactory.getInstance().device.get().database.prefs
  }
  val disposable by lazy { CompositeDisposable() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setChildsContent(R.layout.activity_fc_login_loader)
    hideToolbar()
    // The subscription goes into the disposable so onDestroy can end it with the activity.
    val subscriber = RxBus().events()
    disposable.add(subscriber.subscribe { featureUpdate ->
      if (featureUpdate.eventType == EventType.FC_LOGIN_COMPLETED) {
        // The flag is written before onBackPressed finishes the activity.
        prefs.put("clearDeeplink", true)
        onBackPressed()
      }
    })
  }

  override fun handleFlowState(globalFlowStates: FlowState?): Boolean {
    // A null state or any other state takes the else branch and is passed to the base handler.
    when (globalFlowStates?.flowState) {
      FlowStates.FC_LOGIN_LOADER -> {
        mFragmentHelper.showFragment(D11FCLoginLoaderFragment(), FlowStates.FC_LOGIN_LOADER.string)
        return true
      }
      else -> {}
    }
    return super.handleFlowState(globalFlowStates)
  }


  override fun onResume() {
    super.onResume()
    hideToolbar()
  }

  /**
   * Finishes directly without calling super; invokeDefaultOnBackPressed also routes here.
   */
  override fun onBackPressed() {
    finish()
  }

  override fun invokeDefaultOnBackPressed() {
    onBackPressed()
  }

  override fun onDestroy() {
    super.onDestroy()
    if (!disposable.isDisposed) {
      disposable.dispose()
    }
  }
}
