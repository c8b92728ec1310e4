/*
 * Builds a NotificationSubscriptionOption1 from an Apollo response reader by passing the reader
 * straight to that type's invoke factory, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOption1Mapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(responseReader)
}
