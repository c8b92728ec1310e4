/*
 * Implements Apollo's ResponseFieldMapper for Edge1, mapping a ResponseReader to an Edge1 by
 * handing the reader to the Edge1 constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Edge1Mapper : ResponseMapper<ShmeUpcomingMatchesQuery.Edge1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge1 {
        return ShmeUpcomingMatchesQuery.Edge1(responseReader)
    }
}
