/*
 * Exposes PaymentSectionsQuery.Expiry.invoke as a stateless function object that maps a
 * ResponseReader to an Expiry.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsExpiryReader : Function1<ResponseReader, PaymentSectionsQuery.Expiry>
    {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Expiry =
      PaymentSectionsQuery.Expiry.invoke(reader)
}
