/*
 * Runs Apollo queries and mutations as RxJava 2 Observables and turns their failures into
 * GraphQLError values. Each public call builds a client from one of two injected factories and
 * wraps the call with Rx2Apollo. An HTTP exception becomes a GraphQLError carrying the operation
 * name and status code. A response that contains GraphQL errors fails the stream with its first
 * error. A last error mapper then passes every failure through the optional `distance` function.
 */
package graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garmeza.infra.graphql.models.GraphQLError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.math.BigDecimal
import o.ApolloExecutor as ApolloRepository

/**
 * When `distance` is null, errors reach subscribers unchanged; otherwise every failure from the
 * public methods is replaced by its result.
 */
class ApolloRepositoryImpl<Q : Throwable>(
    private val createApolloClient: (Operation<*, *, *>) -> ApolloClient,
    private val createReactApolloClient: (Operation<*, *, *>) -> ApolloClient,
    private val distance: ((Throwable) -> Q)?
) : ApolloRepository {
    private val statusKey = "status"
    private val errorKey = "error"
    private val msgCodeKey = "MsgCode"
    private val msgTextKey = "MsgText"
    private val msgTitleKey = "MsgTitle"
    private val msgActionTitleKey = "MsgActionTitle"
    private val codeKey = "code"
    private val messageKey = "message"
    private val defaultMessage = "Something went wrong, please try again"

    companion object {
        /**
         * Wraps `toError` as an Rx Function so it can be handed to onErrorResumeNext.
         */
        private fun <T> errorMapperFor(call: ApolloCall<T>): Function<Throwable, ObservableSource<out Response<T>>> =
            Function { error -> toError(call, error) }

        // HTTP failures become a GraphQLError carrying the operation name and status code
        private fun <T> toError(call: ApolloCall<T>, error: Throwable): Observable<Response<T>> {
            val operationName = call.operation().name().name()
            return when (error) {
                is ApolloHttpException -> Observable.error(
                    GraphQLError(
                        operationName,
                        error.code(),
                        error.message()
                    )
                )
                else -> Observable.error(error)
            }
        }
    }

    /**
     * Runs after `observe`, so GraphQLErrors raised from response errors are passed to `distance`
     * as well as transport failures.
     */
    private fun <T> errorMapper(): Function<Throwable, ObservableSource<out Response<T>>> = Function {
        val error = distance?.invoke(it) ?: it
        Observable.error<Response<T>>(error)
    }

    /**
     * onErrorResumeNext sits before flatMap, so errors raised by `mapResponse` skip the HTTP
     * mapping but still reach `errorMapper` downstream. All three public methods keep the default
     * false.
     */
    private fun <T> ApolloCall<T>.observe(allowErrors: Boolean = false): Observable<Response<T>> =
        Rx2Apollo.from(this)
            .onErrorResumeNext(errorMapperFor(this))
            .flatMap { it.mapResponse(allowErrors) }

    /**
     * A response with errors ends the stream as an error signal instead of being emitted.
     */
    private fun <T> Response<T>.mapResponse(allowErrors: Boolean): Observable<Response<T>> =
        findError(this, allowErrors)
            ?.let { Observable.error<Response<T>>(it) }
            ?: Observable.just(this)

    // The first error of the response as a GraphQLError, or null when there is none
    fun <T> findError(tResponse: Response<T>, allowErrors: Boolean): GraphQLError? =

        tResponse.errors
            ?.takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.map { toGraphQLError(it, tResponse.operation.name().name(), allowErrors) }
            ?.firstOrNull()


    /**
     * With allowErrors true and a BigDecimal status of 500, the details are skipped and the result
     * is GraphQLError(name, 500, "", "", ""). A status that is not a BigDecimal yields 0.
     */
    private fun toGraphQLError(error: Error, operationName: String, allowErrors: Boolean): GraphQLError {
        val attributes = error.customAttributes
        // Without a status attribute, the fallback below keeps code 0 and the error's own message.
        if (!attributes.isEmpty() && attributes.containsKey(statusKey)) {
            val status = attributes[statusKey]
            val bigDecimal = status as? BigDecimal
            val intValue = bigDecimal?.toInt() ?: 0
            var msgCode = ""
            var msgActionTitle = ""
            var message = ""
            // When errors are allowed, only a 403 status carries the error details
            if (!allowErrors || intValue == 403) {
                // A missing or non-map error entry leaves code, action title and message empty.
                val errorMap = attributes[errorKey] as? Map<String, Any?>
                if (errorMap != null) {
                    msgCode = errorMap[msgCodeKey] as? String ?: ""
                    val msgText = errorMap[msgTextKey] as? String ?: defaultMessage
                    errorMap[msgTitleKey]
                    msgActionTitle = errorMap[msgActionTitleKey] as? String ?: ""
                    val code = errorMap[codeKey] as? String ?: ""
                    // A non-blank `code` overrides MsgCode: MsgCode "A1" with code "B2" gives
                    // "B2".
                    if (code.isNotBlank()) {
                        msgCode = code
                    }
                    val errorMessage = errorMap[messageKey] as? String ?: ""
                    // `message` wins over MsgText, which itself falls back to defaultMessage when
                    // absent.
                    message = if (errorMessage.isNotBlank()) errorMessage else msgText
                }
            }
            return GraphQLError(operationName, intValue, msgCode, msgActionTitle, message)
        }
        return GraphQLError(operationName, 0, "", "", error.message)


    }

    override fun <T> query(query: Query<*, T, *>): Observable<Response<T>> =
        createApolloClient(query)
            .query(query)
            .observe()
            .onErrorResumeNext(errorMapper())

    override fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>> =
        createApolloClient(mutation)
            .mutate(mutation)
            .observe()
            .onErrorResumeNext(errorMapper())

    /**
     * Differs from `query` only in using the second client factory.
     */
    override fun <T> queryAsync(query: Query<*, T, *>): Observable<Response<T>> =
        createReactApolloClient(query)
            .query(query)
            .observe()
            .onErrorResumeNext(errorMapper())

}
