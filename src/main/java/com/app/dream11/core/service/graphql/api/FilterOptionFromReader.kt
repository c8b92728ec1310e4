/*
 * Wraps FilterOption's invoke as a singleton function, so FilterOptionsReader can hand it to
 * readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object FilterOptionFromReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FilterOption> {
    override fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
        ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
