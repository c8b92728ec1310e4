/*
 * Turns a response reader into one NotificationSubscriptionOption by handing it to the type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionOptionMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscriptionOption?> {
  /**
   * The override narrows the nullable type declared by the interface to a non-null result.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
