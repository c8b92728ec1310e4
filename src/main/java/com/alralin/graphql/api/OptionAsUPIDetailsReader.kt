/*
 * Wraps PaymentSectionsQuery.AsUPIDetails.invoke in one shared function object, so it can be
 * passed wherever a ResponseReader-to-AsUPIDetails function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsUPIDetailsReader : Function1<ResponseReader,
    PaymentSectionsQuery.AsUPIDetails> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)
}
