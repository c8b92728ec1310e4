/*
 * Builds a NotificationSubscription2 from an Apollo response reader by passing the reader to that
 * type's invoke factory, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscription2Mapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(responseReader)
}
