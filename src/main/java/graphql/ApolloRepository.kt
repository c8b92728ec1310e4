package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/**
 * Runs the app's GraphQL operations as Rx streams (the role callers also name GraphQLClient,
 * GraphQlClient's communicator and ApolloWrapper); ApolloRepositoryImpl is the implementation.
 */
interface ApolloRepository {
    fun <T> query(query: Query<*, T, *>): Observable<Response<T>>

    fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>>

    fun <T> queryFeed(query: Query<*, T, *>): Observable<Response<T>>
}
