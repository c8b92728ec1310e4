/*
 * Wraps PaymentSectionsQuery.AsCardDetails.invoke in one shared function object, so it can be
 * passed wherever a ResponseReader-to-AsCardDetails function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsCardDetailsReader : Function1<ResponseReader,
    PaymentSectionsQuery.AsCardDetails> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails =
      PaymentSectionsQuery.AsCardDetails.invoke(reader)
}
