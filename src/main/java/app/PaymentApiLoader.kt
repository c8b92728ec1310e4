/*
 * Zero-argument function that supplies the PaymentApi from graphQlInterface, suitable for lazy.
 */
package app

object PaymentApiLoader : () -> PaymentApi {
    override fun invoke(): PaymentApi = o.GraphQlProvider.graphQlInterface()
}
