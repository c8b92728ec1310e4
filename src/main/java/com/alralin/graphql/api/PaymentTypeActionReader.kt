/*
 * Builds one Action from a response reader via Action.invoke; PaymentTypeActionsReader passes it
 * to readObject for each list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Payment type action item */
object PaymentTypeActionReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Action {
    return PaymentSectionsQuery.Action.invoke(reader)
  }
}
