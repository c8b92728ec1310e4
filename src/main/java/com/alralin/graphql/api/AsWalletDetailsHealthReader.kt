/*
 * Exposes PaymentSectionsQuery.Health1.invoke as a stateless function object that maps a
 * ResponseReader to a Health1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health1
    > {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health1 =
      PaymentSectionsQuery.Health1.invoke(reader)
}
