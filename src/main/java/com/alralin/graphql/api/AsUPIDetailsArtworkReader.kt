/*
 * Exposes PaymentSectionsQuery.Artwork3.invoke as a stateless function object that maps a
 * ResponseReader to an Artwork3.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUPIDetailsArtworkReader : Function1<ResponseReader,
    PaymentSectionsQuery.Artwork3> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork3 =
      PaymentSectionsQuery.Artwork3.invoke(reader)
}
