package o

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response as isEnabled
import kotlin.jvm.functions.Function1

/**
 * Returns the FetchMatchInfoFromTourIdQuery data as it is, with no field picked out; null when
 * absent.
 */
object MatchInfoExtractor : Lambda<FetchMatchInfoFromTourIdQuery.Data?>(1),
    Function1<isEnabled<FetchMatchInfoFromTourIdQuery.Data>, FetchMatchInfoFromTourIdQuery.Data?> {
    override fun invoke(it: isEnabled<FetchMatchInfoFromTourIdQuery.Data>): FetchMatchInfoFromTourIdQuery.Data? {
        return it.data
    }
}
