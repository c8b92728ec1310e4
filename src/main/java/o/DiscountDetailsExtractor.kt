/*
 * Unwraps an Apollo response for the discount-details query into its data payload as a
 * one-argument function, returning null when the response carries no data.
 */
package o

import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response
import kotlin.jvm.functions.Function1
object DiscountDetailsExtractor : Lambda<DiscountDetailsQuery.Data?>(1),
    Function1<Response<DiscountDetailsQuery.Data>, DiscountDetailsQuery.Data?> {
    override fun invoke(it: Response<DiscountDetailsQuery.Data>): DiscountDetailsQuery.Data? {
        return it.data
    }
}
