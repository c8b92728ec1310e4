/*
 * Wraps NotificationSubscription1's invoke as a singleton function, so
 * Edge1NotificationSubscriptionsReader can pass it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1NotificationSubscriptionsFromReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 =
        ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(reader)
}
