/*
 * Each invocation looks up the wrapped helper through the shared ServiceRegistry provider and
 * casts the result to ProvidedComponent.
 */
package o

class ProviderLookup internal constructor(internal val helper: ViewDragHelper) : () -> ProvidedComponent {

    override fun invoke(): ProvidedComponent {
        return ServiceRegistry.getInstance().getProvider().get(helper) as ProvidedComponent
    }

}
