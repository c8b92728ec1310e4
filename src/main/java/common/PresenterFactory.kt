package common

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import o.ConnectionStatusCallback as BlockUserCallback
import shared.TextProcessor
import shared.TextSpan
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
import o.ResourceProvider
import o.VerificationFeature

/** Builds screen presenters from the app's features; the login features are handed in by the app once built. */
class PresenterFactory private constructor() {
  var loginFeature: LoginFeature? = null
  var verificationFeature: VerificationFeature? = null

  val resources = object : ResourceProvider {
    override fun getString(id: Int): String = DreamApplication.getInstance().getString(id)
    override fun getString(id: Int, vararg formatArgs: Any?): String =
      DreamApplication.getInstance().getString(id, *formatArgs)
    override fun getDimension(id: Int): Float = DreamApplication.getInstance().resources.getDimension(id)
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
      DreamApplication.getInstance().resources.getQuantityString(id, quantity, *formatArgs)
    override fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(DreamApplication.getInstance(), id)!!
    override fun getColor(id: Int): Int = ContextCompat.getColor(DreamApplication.getInstance(), id)
    override fun resolveText(text: CharSequence, spans: List<TextSpan>): CharSequence =
      TextProcessor.apply(DreamApplication.getInstance(), text, spans)
    override fun getDiscountedText(text: CharSequence, parts: List<StyledText>): CharSequence =
      TextProcessor.applyStyled(DreamApplication.getInstance(), text, parts)
  }

  fun mobileVerifyPresenter(): MobileVerifyPresenter = MobileVerifyPresenter(
    checkNotNull(loginFeature) { "login feature not set" },
    checkNotNull(verificationFeature) { "verification feature not set" },
    resources,
  )

  /** The social actions on the app's GraphQL API. */
  val socialFeature by lazy {
    SocialFeature(ServiceFactory.getInstance().getServices().getHttpClient().getGraphQlApi())
  }

  fun blockUserPresenter(callback: BlockUserCallback?): BlockUserPresenter = BlockUserPresenter(socialFeature, callback)

  fun createUnBlockUserPresenter(callback: UnBlockUserCallback?): UnblockUserViewModel = UnblockUserViewModel(socialFeature, callback)

  /** The follow button's presenter (FollowUnFollowComponent's). */
  fun followPresenter(): social.FollowPresenter = social.FollowPresenter(socialFeature)

  /** The app's message pool (logout and follow-status notices). */
  val messagePool: Publisher<NotifyMessage> = InProcessPublisher()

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
