/*
 * Builds a NotificationSubscriptionOption2 from an Apollo response reader by passing the reader
 * straight to that type's invoke factory, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOption2Mapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(responseReader)
}
