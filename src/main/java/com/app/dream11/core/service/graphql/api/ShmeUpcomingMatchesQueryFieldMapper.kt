/*
 * Maps a GraphQL response to ShmeUpcomingMatchesQuery.Data by handing the ResponseReader straight
 * to Data.invoke, leaving all parsing to it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFieldMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data {
        return ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
    }
}
