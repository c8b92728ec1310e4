/*
 * Reads one NotificationSubscription1 list element: readObject opens the nested object, and
 * Edge1NotificationSubscriptionsFromReader builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1NotificationSubscriptionsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription1> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 =
        reader.readObject(Edge1NotificationSubscriptionsFromReader)
}
