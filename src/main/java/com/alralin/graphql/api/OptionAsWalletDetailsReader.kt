/*
 * Wraps PaymentSectionsQuery.AsWalletDetails.invoke in one shared function object, so it can be
 * passed wherever a ResponseReader-to-AsWalletDetails function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsWalletDetailsReader : Function1<ResponseReader,
    PaymentSectionsQuery.AsWalletDetails> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsWalletDetails =
      PaymentSectionsQuery.AsWalletDetails.invoke(reader)
}
