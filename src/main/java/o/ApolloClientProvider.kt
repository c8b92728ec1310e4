/*
 * Builds Apollo GraphQL clients over the network client's shared OkHttp client and registers every
 * scalar adapter from the chain list on each one. When useCache is true, all operations share one
 * lazily built client pointed at the base URL. Otherwise, each call builds a new client whose
 * server URL comes from the operation's kind, the app type and the formatted class name.
 * createGraphQLClient passes two function wrappers around this provider to the repository, so the
 * client is chosen for each operation at call time.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.CustomTypeAdapter
import graphql.ApolloRepositoryImpl

class ApolloClientProvider(
    private val networkClient: NetworkClient,
    private val graphQLBaseUrl: String,
    private val appType: String,
    private val listOfAdapter: List<Chain<*>>,
    private val useCache: Boolean
) {

    /**
     * Built on first access and then reused; only the cached path reads it.
     */
    private val apolloClient: ApolloClient by lazy {
        val builder = ApolloClient.builder()
            .serverUrl(graphQLBaseUrl)
            .okHttpClient(networkClient.okHttpClient)

        listOfAdapter.forEach { chain ->
            builder.addCustomTypeAdapter(chain.scalarType, chain.adapter as CustomTypeAdapter<Any?>)
        }

        val client = builder.build()

        return@lazy client

    }

    private fun cachedApolloClient(): ApolloClient {
        return apolloClient
    }

    fun getApolloClient(operation: Operation<*, *, *>): ApolloClient {
        return if (useCache) {
            cachedApolloClient()
        } else {
            // The key is also used as the server URL, so each operation goes to its own endpoint.
            // For example, a mutation class under base B with app type A goes to B/mutation/A/
            // followed by the formatted class name.
            val cacheKey = cacheKey(operation)
            val apolloBuilder = ApolloClient.builder()
                .serverUrl(cacheKey)
                .okHttpClient(networkClient.okHttpClient)

            listOfAdapter.forEach { chain ->
                apolloBuilder.addCustomTypeAdapter(chain.scalarType, chain.adapter as CustomTypeAdapter<Any?>)
            }

            val client = apolloBuilder.build()

            return@getApolloClient client
        }
    }

    fun <T : Throwable> createGraphQLClient(errorMapper: ((Throwable) -> T)?): ApolloExecutor {
        return ApolloRepositoryImpl(
            ApolloClientFunctionRef(this), ApolloClientFunctionRef2(this), errorMapper)
    }

    fun cacheKey(operation: Operation<*, *, *>): String {
        val operationType = operationType(operation)
        val appType = appType
        val operationName = operation::class.java.simpleName
        val mergeModuleUrl = OperationNameFormatter.format(operationName)
        return "$graphQLBaseUrl/$operationType/$appType/$mergeModuleUrl"
    }


    /**
     * Any operation that is not a Mutation is labelled query in the URL.
     */
    private fun operationType(instances: Operation<*, *, *>): String {
        return when (instances) {
            is Mutation<*, *, *> -> "mutation"
            else -> "query"
        }
    }
    
}
