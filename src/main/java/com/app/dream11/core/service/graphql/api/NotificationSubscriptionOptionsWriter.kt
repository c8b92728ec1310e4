/*
 * Writes each NotificationSubscriptionOption in the list as one object item, in list order,
 * through that item's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscriptionOptionsWriter :
    Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items and does not fail.
    if (list != null) {
      for (v in list) {
        listItemWriter.writeObject(v.marshaller())
      }
    }
  }
}
