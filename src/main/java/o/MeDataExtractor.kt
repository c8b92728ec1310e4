package o

import com.app.dream11.core.service.graphql.api.MeQuery
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response as isEnabled
import kotlin.jvm.functions.Function1
/**
 * Returns the MeQuery data unchanged, or null when absent.
 */
object MeDataExtractor : Lambda<MeQuery.Data?>(1),
    Function1<isEnabled<MeQuery.Data>, MeQuery.Data?> {
    override fun invoke(it: isEnabled<MeQuery.Data>): MeQuery.Data? {
        return it.data
    }
}
