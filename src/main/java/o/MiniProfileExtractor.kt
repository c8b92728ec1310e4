/*
 * Unwraps an Apollo response for the mini-profile query into its data payload as a one-argument
 * function, returning null when there is no data.
 */
package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response
import kotlin.jvm.functions.Function1
object MiniProfileExtractor : Lambda<MiniProfileQuery.Data?>(1),
    Function1<Response<MiniProfileQuery.Data>, MiniProfileQuery.Data?> {
    override fun invoke(it: Response<MiniProfileQuery.Data>): MiniProfileQuery.Data? {
        return it.data
    }
}
