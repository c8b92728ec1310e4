package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Holds no state; all parsing is left to Expiry.invoke on the given reader.
 */
internal object ExpiryReader : Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.Expiry> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.Expiry =
      GetSavedCardDetailQuery.Expiry.invoke(reader)
}
