/*
 * Exposes PaymentSectionsQuery.Artwork1.invoke as a stateless function object that maps a
 * ResponseReader to an Artwork1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsNetbankingBanksArtworkReader : Function1<ResponseReader,
    PaymentSectionsQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork1 =
      PaymentSectionsQuery.Artwork1.invoke(reader)
}
