/*
 * Runs one wallet operation, either linking an account or charging it, for the wallet chosen in
 * the intent, and returns its outcome as the activity's result. invoke builds a WalletOperation
 * for the wallet type, then starts its link or charge operation with a listener that toggles the
 * progress bar and finishes with WalletDetails, a PaymentResult or an error. Activity results are
 * passed on to the handler when it implements ActivityResultOperation, and the handler is released
 * in onDestroy. newIntent writes its extras under the same keys the lazy properties read.
 */
package com.alralin.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.WalletFlow
import core.ActivityResultOperation
import o.WalletController as AmazonPayOperation
import o.AlraLinWalletOperations as AlraLinOperation
import o.WalletSpline as MobikwikOperation
import o.PaytmWalletProvider as PaytmOperation
import o.PhonePeOperations as PhonePeOperation
import app.ActivityWalletBinding as WalletBinding
import o.WalletOperations as WalletOperation

internal class WalletActivity : Activity() {

  private lateinit var binding: WalletBinding
  private var walletHandler: WalletOperation? = null
  private val flow: WalletFlow by lazy {
    // A missing or unrecognised flow extra becomes NONE, which invoke answers by finishing.
    intent.getSerializableExtra("flow") as? WalletFlow ?: WalletFlow.NONE
  }
  private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
  private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
  private val offerTags by lazy { intent.extras?.getStringArrayList("offer_tags") }
  /**
   * This extra has no fallback, so the intent must carry a Wallet under this key before invoke
   * reads it.
   */
  private val walletType by lazy { intent.getSerializableExtra("wallet_type") as Wallet }
  private val chargeUrl by lazy { intent.extras?.getString("url") }
  /**
   * Bundle.getDouble returns 0.0 for a missing or null value, so this is null only when the intent
   * has no extras; for example, newIntent with walletBalance = null yields 0.0 here.
   */
  private val walletBalance by lazy { intent.extras?.getDouble("wallet_balance") }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = WalletBinding.inflate(layoutInflater)
    setContentView(binding.root)
    invoke()
  }

  private fun invoke() {
    // 787 and 1511 are the request codes of the wallets that start their own activity
    walletHandler = when (walletType) {
      // Any wallet type not listed leaves walletHandler null.
      Wallet.AMAZONPAY -> AmazonPayOperation(base64Request, checksum, offerTags, walletBalance)
      Wallet.PAYTM -> PaytmOperation(base64Request, checksum, offerTags, walletBalance)
      Wallet.MOBIKWIK -> MobikwikOperation(this, 787, base64Request, checksum, chargeUrl, offerTags, walletBalance)
      Wallet.PHONEPE -> PhonePeOperation(base64Request, checksum, offerTags, walletBalance)
      Wallet.ALRALIN -> AlraLinOperation(this, 1511, base64Request, checksum, offerTags, chargeUrl, walletBalance)
      else -> null
    }

    when (flow) {
      WalletFlow.LINK_ACCOUNT -> {
        walletHandler?.linkOperation?.start(this, ResponseListener { response ->
          when (response) {
            Response.Loading -> showProgress()
            is Response.Complete<*> -> {
              hideProgress()
              // The completed data is cast to WalletDetails; data of another type throws here.
              onWalletDetails(response.data as WalletDetails)
            }
            is Response.Error -> {
              hideProgress()
              onWalletError(response.throwable)
            }
          }
        })
      }
      WalletFlow.CHARGE -> {
        walletHandler?.chargeOperation?.start(this, ResponseListener { response ->
          when (response) {
            Response.Loading -> showProgress()
            is Response.Complete<*> -> {
              hideProgress()
              // In the charge flow the completed data must be a PaymentResult.
              onPaymentResult(response.data as PaymentResult)
            }
            is Response.Error -> {
              hideProgress()
              onPaymentError(response.throwable)
            }
          }
        })
      }
      else -> finish()
    }

    // A null handler means no operation was started, so the activity closes instead of waiting for
    // a result that cannot arrive.
    if (walletHandler == null) finish()

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    (walletHandler as? ActivityResultOperation)?.onActivityResult(this, requestCode, resultCode, data)
  }

  fun showProgress() {
    binding.progressBar.visibility = View.VISIBLE
  }

  fun hideProgress() {
    // INVISIBLE hides the bar but keeps its space in the layout.
    binding.progressBar.visibility = View.INVISIBLE
  }

  fun onWalletDetails(data: WalletDetails) {
    finishWithCompleteResult(data)
  }

  fun onWalletError(throwable: Throwable) {
    finishWithErrorResult(throwable)
  }

  fun onPaymentResult(data: PaymentResult) {
    finishWithCompleteResult(data)
  }

  fun onPaymentError(throwable: Throwable) {
    finishWithErrorResult(throwable)
  }

  override fun onBackPressed() {
    // Back ends with a user-cancelled error instead of closing with no result.
    finishWithErrorResult(ErrorResult.userCancelled())
  }

  override fun onDestroy() {
    // The handler is released before the activity is torn down; it may be null when no wallet
    // matched.
    walletHandler?.release()
    super.onDestroy()
  }

  companion object {
    fun newIntent(context: Context, base64Request: String, checksum: String, flow: WalletFlow, wallet: Wallet, offerTags: List<String>?, url: String?, walletBalance: Double?): Intent {
      val intent = Intent(context, WalletActivity::class.java)
      intent.putExtra("flow", flow)
      intent.putExtra("base64_request", base64Request)
      intent.putExtra("checksum", checksum)
      intent.putExtra("wallet_type", wallet)
      intent.putExtra("url", url)
      intent.putExtra("wallet_balance", walletBalance)
      // putStringArrayListExtra takes an ArrayList, so the list is copied; null tags are stored as
      // null and read back as null.
      intent.putStringArrayListExtra("offer_tags", offerTags?.let { ArrayList(it) })
      return intent
    }
  }
}
