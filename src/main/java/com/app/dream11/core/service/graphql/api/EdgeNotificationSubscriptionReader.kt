/*
 * Reads one NotificationSubscription list element: readObject opens the nested object and the
 * object reader builds it from that reader; its result is never null, so the !! holds.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeNotificationSubscriptionReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription?> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription? {
        return reader.readObject { EdgeNotificationSubscriptionObjectReader(it)!! }
    }

}
