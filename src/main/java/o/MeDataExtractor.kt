/*
 * Unwraps an Apollo response for the MeQuery into its data payload, returning null when the
 * response carries no data.
 */
package o

import com.app.dream11.core.service.graphql.api.MeQuery
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response
import kotlin.jvm.functions.Function1
object MeDataExtractor : Lambda<MeQuery.Data?>(1),
    Function1<Response<MeQuery.Data>, MeQuery.Data?> {
    override fun invoke(it: Response<MeQuery.Data>): MeQuery.Data? {
        return it.data
    }
}
