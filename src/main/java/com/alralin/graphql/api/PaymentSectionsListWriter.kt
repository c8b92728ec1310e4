/*
 * Writes each payment section as an object, in list order, through that section's own marshaller;
 * a null list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentSectionsListWriter : Function2<List<PaymentSectionsQuery.PaymentSection>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
