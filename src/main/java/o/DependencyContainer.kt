/*
 * Holds one application-wide container whose feature objects are each created on first access and
 * then reused. initialize must run before getInstance, because it assigns the lateinit instance.
 * The container keeps the service and data-holder factories and passes their providers into every
 * feature it builds. Some features also receive the shared store, which is itself fetched lazily,
 * and the visibility handler receives the device session, so reading one property can create
 * others first. preload lets callers build three selected features ahead of use.
 */
package o

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature

/**
 * Lazily creates and holds the feature instances built on the service and data providers.
 * The shared instance is set up through [initialize].
 */
class DependencyContainer private constructor(
    private val serviceFactory: ServiceFactory,
    private val holderFactory: DataHolderFactory
) {
    
    /**
     * The store is read from StoreInstance.instance only when the first store-dependent feature is
     * built, not when the container is constructed; after that the cached store object is handed
     * to every later feature that takes it.
     */
    private val storeInstanceLazy = lazy { StoreInstance.instance }
    private val store: Store<StoreState>
        get() = storeInstanceLazy.value
    
    /**
     * Takes the holder provider first, then the service provider, then the store; several features
     * here take the service provider first, so check each constructor's parameter order when
     * adding one.
     */
    private val deviceSessionLazy = lazy {
        DeviceSession(
            holderFactory.provider,
            serviceFactory.provider,
            store
        )
    }
    /**
     * Each public getter forces its lazy; Kotlin's default lazy is synchronized, so concurrent
     * first reads still build the instance only once.
     */
    val deviceSession: DeviceSession
        get() = deviceSessionLazy.value
    
    private val contestFeaturesLazy = lazy {
        ContestFeatures(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val contestFeatures: ContestFeatures
        get() = contestFeaturesLazy.value
        
    private val prefetchFeatureLazy = lazy {
        PrefetchFeature(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val prefetchFeature: PrefetchFeature
        get() = prefetchFeatureLazy.value
    
    private val configCacheLazy = lazy {
        ConfigCache(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val configCache: ConfigCache
        get() = configCacheLazy.value
    
    /**
     * Depends on deviceSession, so the first read of visibilityHandler also creates the device
     * session if it was not built yet.
     */
    private val visibilityHandlerLazy = lazy {
        VisibilityHandler(
            deviceSession,
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val visibilityHandler: VisibilityHandler
        get() = visibilityHandlerLazy.value
    
    private val deviceInfoLazy = lazy {
        DeviceInfo(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val deviceInfo: DeviceInfo
        get() = deviceInfoLazy.value
    
    private val deepLinkFeatureLazy = lazy {
        DeepLinkFeature(
            holderFactory.provider,
            serviceFactory.provider
        )
    }
    val deepLinkFeature: DeepLinkFeature
        get() = deepLinkFeatureLazy.value
    
    private val apiClientLazy = lazy {
        ApiClient(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val apiClient: ApiClient
        get() = apiClientLazy.value
    
    private val messageRepositoryLazy = lazy {
        MessageRepository(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val messageRepository: MessageRepository
        get() = messageRepositoryLazy.value
    
    private val stateDrawableLazy = lazy {
        StateDrawableHolder(
            holderFactory.provider,
            serviceFactory.provider,
            store
        )
    }
    val stateDrawable: StateDrawableHolder
        get() = stateDrawableLazy.value
    
    private val sizeCheckerLazy = lazy {
        FeatureFlags(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val sizeChecker: FeatureFlags
        get() = sizeCheckerLazy.value
    
    /**
     * The backing lazy is named actionViewHandlerLazy but is exposed as userChatFeature; preload
     * reaches it through that property.
     */
    private val actionViewHandlerLazy = lazy {
        UserChatFeature(
            serviceFactory.provider,
            holderFactory.provider,
            store
        )
    }
    val userChatFeature: UserChatFeature
        get() = actionViewHandlerLazy.value
    
    private val ownerResolverLazy = lazy {
        OwnerResolver(
            holderFactory.provider,
            serviceFactory.provider,
            store
        )
    }
    val ownerResolver: OwnerResolver
        get() = ownerResolverLazy.value
    
    /**
     * Built as SendbirdChatFeature but exposed only through IChatFeature, so callers of
     * chatFeature see just the interface members.
     */
    private val chatFeatureLazy = lazy {
        SendbirdChatFeature(
            holderFactory.provider,
            serviceFactory.provider
        )
    }
    val chatFeature: IChatFeature
        get() = chatFeatureLazy.value
    
    private val messageSenderLazy = lazy {
        MessageSender(
            holderFactory.provider,
            serviceFactory.provider
        )
    }
    val messageSender: MessageSender
        get() = messageSenderLazy.value
    
    private val baseMenuPresenterLazy = lazy {
        MenuPresenter(
            serviceFactory.provider,
            holderFactory.provider,
            store
        )
    }
    val baseMenuPresenter: MenuPresenter
        get() = baseMenuPresenterLazy.value
    
    private val themeContextLazy = lazy {
        ThemeContext(
            serviceFactory.provider,
            holderFactory.provider
        )
    }
    val themeContext: ThemeContext
        get() = themeContextLazy.value
    
    private val superCallerLazy = lazy {
        SuperCaller(
            serviceFactory.provider,
            holderFactory.provider,
            store
        )
    }
    val superCaller: SuperCaller
        get() = superCallerLazy.value
    
    /** Creates the instance of the given type ahead of its first use. */
    fun preload(clazz: Class<out Resolvable>) {
        // Reading the matching property forces its lazy, so a later access returns the
        // already-built object; for example, preload(MenuPresenter::class.java) builds the
        // presenter and, through it, fetches the store. Any other Resolvable class matches no
        // branch and does nothing, since this when has no else.
        when (clazz) {
            MenuPresenter::class.java -> baseMenuPresenter
            UserChatFeature::class.java -> userChatFeature
            OwnerResolver::class.java -> ownerResolver
        }
    }
    
    companion object {
        /**
         * Reading this property, or calling getInstance, before initialize throws
         * UninitializedPropertyAccessException.
         */
        lateinit var _instance: DependencyContainer
        
        @JvmStatic
        fun getInstance(): DependencyContainer = _instance
        
        @JvmStatic
        fun initialize(
            serviceFactory: ServiceFactory,
            holderFactory: DataHolderFactory
        ) {
            // A second call replaces the instance: objects already taken from the old container
            // stay with it, while later getInstance calls get a container with every lazy unbuilt.
            _instance = DependencyContainer(serviceFactory, holderFactory)
        }
    }
}
