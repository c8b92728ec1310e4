/*
 * Wraps GetSavedCardDetailQuery.Artwork2.invoke as a function object, so parsing code can pass it
 * wherever a reader-to-Artwork2 mapping is needed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork2 =
      GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
