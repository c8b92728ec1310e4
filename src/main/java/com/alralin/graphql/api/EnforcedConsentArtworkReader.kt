package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Builds Artwork2, not Artwork or Artwork1, despite the shared artwork naming.
 */
internal object EnforcedConsentArtworkReader : Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.Artwork2> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.Artwork2 =
      GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
