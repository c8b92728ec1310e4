package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Holds no state, so this one instance can be shared wherever a Function1 reader is expected.
 */
internal object SavedCardReader : Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.SavedCard> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.SavedCard =
      GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
