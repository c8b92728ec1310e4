/*
 * Serializes a nullable list of payment types by passing each element's own marshaller to the list
 * item writer; a null list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes the payment types of a payment section. */
object PaymentSectionMarshallerListWriter : Function2<List<PaymentSectionsQuery.PaymentType>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentType>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { paymentType -> listItemWriter.writeObject(paymentType.marshaller()) }
  }
}
