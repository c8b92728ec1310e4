/*
 * Writes a nullable list of actions by giving each action's marshaller to the list item writer; a
 * null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/** Payment type action item */
object PaymentTypeActionsListWriter : Function2<List<PaymentSectionsQuery.Action>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Action>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { action -> listItemWriter.writeObject(action.marshaller()) }
  }
}
