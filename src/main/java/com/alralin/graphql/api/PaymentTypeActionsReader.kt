/*
 * Reads one action list element by having the list item reader open it as an object parsed with
 * PaymentTypeActionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Payment type action item */
object PaymentTypeActionsReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Action> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Action {
    return reader.readObject(PaymentTypeActionReader)
  }
}
