package common

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import o.ConnectionStatusCallback as BlockUserCallback
import app.BlockUserPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import o.ContactSyncPresenter
import o.LoginFeature
import o.InProcessPublisher
import o.Publisher
import o.NotifyMessage
import o.MobileVerifyPresenter
import o.UnblockUserViewModel
import o.ContentView
import o.DeprecatedSinceApi
import o.StyledRange
import o.VerificationFeature
import shared.AccountRepository

/** Builds screen presenters from the app's features; the login features are handed in by the app once built. */
class PresenterFactory private constructor() {
  var loginFeature: LoginFeature? = null
  var verificationFeature: VerificationFeature? = null

  val resources = object : DeprecatedSinceApi {
    override fun getString(resId: Int, vararg args: Any?): String = DreamApplication.getInstance().getString(resId, *args)
    override fun getDimension(resId: Int): Float = DreamApplication.getInstance().resources.getDimension(resId)
    override fun getQuantityString(resId: Int, count: Int, vararg args: Any?): String =
      DreamApplication.getInstance().resources.getQuantityString(resId, count, *args)
    override fun getDrawable(resId: Int): Drawable = ContextCompat.getDrawable(DreamApplication.getInstance(), resId)!!
    override fun getDrawableOrNull(resId: Int): Drawable? = ContextCompat.getDrawable(DreamApplication.getInstance(), resId)
    override fun getColor(resId: Int): Int = ContextCompat.getColor(DreamApplication.getInstance(), resId)
    override fun replaceSpans(charSequence: CharSequence, dimenResList: List<StyledRange>): CharSequence =
      ContentView.styleText(charSequence, dimenResList, DreamApplication.getInstance())
  }

  fun mobileVerifyPresenter(): MobileVerifyPresenter = MobileVerifyPresenter(
    checkNotNull(loginFeature) { "login feature not set" },
    checkNotNull(verificationFeature) { "verification feature not set" },
    resources,
  )

  /** The social actions on the app's GraphQL API. */
  val socialFeature by lazy {
    o.ChatViewModel(ServiceFactory.getInstance().provider, DataHolderFactory.getInstance().provider, messagePool)
  }

  fun blockUserPresenter(callback: BlockUserCallback?): BlockUserPresenter = BlockUserPresenter(socialFeature, callback)

  fun createUnBlockUserPresenter(callback: UnBlockUserCallback?): UnblockUserViewModel = UnblockUserViewModel(socialFeature, callback)

  /** The follow button's presenter (FollowUnFollowComponent's). */
  fun followPresenter(): social.FollowPresenter = social.FollowPresenter(socialFeature)

  /** The app's message pool (logout and follow-status notices). */
  val messagePool: Publisher<NotifyMessage> = InProcessPublisher()

  /** The login's session: its token refresh (o.AuthHandler's), logout and user properties. */
  val accountRepository: AccountRepository by lazy {
    AccountRepository(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().provider, messagePool)
  }

  /** The phonebook sync (one for the app: it holds the running sync's state). */
  val contactSyncPresenter: ContactSyncPresenter by lazy {
    ContactSyncPresenter(ServiceFactory.getInstance().provider, DataHolderFactory.getInstance().provider, messagePool)
  }

  /** The pending-request widgets' presenter (each widget has its own), on the chat and social features. */
  fun pendingRequestPresenter(): o.RequestCenterPresenter =
    o.RequestCenterPresenter(socialFeature, ChatComponent.getInstance().chatFeature, resources)

  fun fullScreenImagePresenter(): FullScreenImagePresenter = FullScreenImagePresenter()

  fun getD11FCLoginLoaderPresenter(view: LoaderView): D11FCLoginLoaderPresenter = D11FCLoginLoaderPresenter(view)

  companion object {
    private val shared = PresenterFactory()

    @JvmStatic
    fun getInstance(): PresenterFactory = shared

    @JvmStatic
    fun instance(): PresenterFactory = shared
  }
}
