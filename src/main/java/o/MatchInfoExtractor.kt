/*
 * Unwraps an Apollo response for the match-info-by-tour-id query into its data payload as a
 * one-argument function, returning null when the response carries no data.
 */
package o

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response
import kotlin.jvm.functions.Function1

object MatchInfoExtractor : Lambda<FetchMatchInfoFromTourIdQuery.Data?>(1),
    Function1<Response<FetchMatchInfoFromTourIdQuery.Data>, FetchMatchInfoFromTourIdQuery.Data?> {
    override fun invoke(it: Response<FetchMatchInfoFromTourIdQuery.Data>): FetchMatchInfoFromTourIdQuery.Data? {
        return it.data
    }
}
