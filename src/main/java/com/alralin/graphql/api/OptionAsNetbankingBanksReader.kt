/*
 * Wraps PaymentSectionsQuery.AsNetbankingBanks.invoke in one shared function object, so it can be
 * passed wherever a ResponseReader-to-AsNetbankingBanks function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsNetbankingBanksReader : Function1<ResponseReader,
    PaymentSectionsQuery.AsNetbankingBanks> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks =
      PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)
}
