/*
 * Builds a NotificationSubscription1 from an Apollo response reader by passing the reader to that
 * type's invoke factory, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscription1Mapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription1> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(responseReader)
}
