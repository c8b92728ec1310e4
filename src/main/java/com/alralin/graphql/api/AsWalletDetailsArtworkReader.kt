/*
 * Exposes PaymentSectionsQuery.Artwork2.invoke as a stateless function object that maps a
 * ResponseReader to an Artwork2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsArtworkReader : Function1<ResponseReader,
    PaymentSectionsQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork2 =
      PaymentSectionsQuery.Artwork2.invoke(reader)
}
