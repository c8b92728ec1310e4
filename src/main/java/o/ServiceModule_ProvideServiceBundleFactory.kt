/*
 * Builds a ServiceBundle for dependency injection from a ServiceModule and providers for
 * CaptainService and StadiumService. Each Provider is first turned by
 * enableAccessibleClickableSpanSupport.InstrumentAction into the dagger Lazy that provide expects.
 * The module's provideServiceBundle result then passes through
 * getAccessibilityDelegateInternal.InstrumentAction before it is returned. The nested
 * ActionMenuPresenterCallback follows the same pattern for DefaultService, which needs only the
 * module.
 */
package o

import com.app.dream11.di.services.ServiceModule

import dagger.Lazy

import javax.inject.Provider

import o.enableAccessibleClickableSpanSupport
import o.getAccessibilityDelegate
import o.getAccessibilityDelegateInternal

class ServiceModule_ProvideServiceBundleFactory(
    private val module: ServiceModule,
    private val captainServiceProvider: Provider<CaptainService>,
    private val stadiumServiceProvider: Provider<StadiumService>,
) : getAccessibilityDelegate<ServiceBundle> {

    /**
     * Interface entry point; every call goes back to the module through getServiceBundle and
     * provide.
     */
    override fun InstrumentAction(): ServiceBundle {
        return getServiceBundle()
    }

    fun getServiceBundle(): ServiceBundle {
        return provide(
            module,
            enableAccessibleClickableSpanSupport.InstrumentAction(captainServiceProvider),
            enableAccessibleClickableSpanSupport.InstrumentAction(stadiumServiceProvider),
        )
    }

    class ActionMenuPresenterCallback(private val module: ServiceModule) :
        getAccessibilityDelegate<DefaultService> {

        override fun InstrumentAction(): DefaultService {
            return getDefaultService()
        }

        fun getDefaultService(): DefaultService {
            return create(module)
        }

        companion object {
            /**
             * These mirror the outer companion: newInstance wraps the module in a factory, and
             * create produces the DefaultService directly.
             */
            @JvmStatic
            fun newInstance(module: ServiceModule): ActionMenuPresenterCallback {
                return ActionMenuPresenterCallback(module)
            }

            @JvmStatic
            fun create(module: ServiceModule): DefaultService {
                return getAccessibilityDelegateInternal.InstrumentAction(module.provideDefaultService())
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            module: ServiceModule,
            captainServiceProvider: Provider<CaptainService>,
            stadiumServiceProvider: Provider<StadiumService>,
        ): ServiceModule_ProvideServiceBundleFactory {
            return ServiceModule_ProvideServiceBundleFactory(module, captainServiceProvider, stadiumServiceProvider)
        }

        @JvmStatic
        fun provide(
            module: ServiceModule,
            captainService: Lazy<CaptainService>,
            stadiumService: Lazy<StadiumService>,
        ): ServiceBundle {
            return getAccessibilityDelegateInternal.InstrumentAction(
                module.provideServiceBundle(captainService, stadiumService),
            )
        }
    }
}
