/*
 * Reads a Health3 object from a response reader by delegating to Health3.invoke, which does all
 * field parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Payment type health */
object PaymentTypeHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health3 {
    return PaymentSectionsQuery.Health3.invoke(reader)
  }
}
