/*
 * Maps an Apollo response for the decline-message mutation to its declineMessageRequestV2 flag,
 * giving null when the response has no data or no flag.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.Response
import kotlin.jvm.functions.Function1
object DeclineMessageExtractor : Lambda<Boolean?>(1),
    Function1<Response<DeclineMessageRequestMutation.Data>, Boolean?> {
    override fun invoke(it: Response<DeclineMessageRequestMutation.Data>): Boolean? {
        return it.data?.declineMessageRequestV2
    }
}
