/*
 * Builds a NotificationSubscription from a ResponseReader through its constructor; the return type
 * is nullable, but a constructor call never yields null, which the list reader relies on.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeNotificationSubscriptionObjectReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscription?> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription? {
        return ShmeUpcomingMatchesQuery.NotificationSubscription(reader)
    }
}
