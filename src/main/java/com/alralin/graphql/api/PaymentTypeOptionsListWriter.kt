/*
 * Writes a nullable list of options by giving each option's marshaller to the list item writer; a
 * null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/** Payment type option */
object PaymentTypeOptionsListWriter : Function2<List<PaymentSectionsQuery.Option>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Option>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
  }
}
