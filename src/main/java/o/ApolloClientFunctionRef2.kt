/*
 * Wraps an ApolloClientProvider as a function that returns the Apollo client chosen for an
 * operation.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation

class ApolloClientFunctionRef2(private val receiver: ApolloClientProvider) : (Operation<*, *, *>) -> ApolloClient {
    override fun invoke(operation: Operation<*, *, *>) = receiver.getApolloClient(operation)
}
