package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1 as ReaderFunction
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Declared nullable, yet this body always returns a newly constructed NotificationSubscription.
 */
object EdgeNotificationSubscriptionObjectReader :
    ReaderFunction<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscription?> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription? {
        return ShmeUpcomingMatchesQuery.NotificationSubscription(reader)
    }
}
