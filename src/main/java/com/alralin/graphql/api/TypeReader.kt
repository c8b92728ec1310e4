package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless; exposes Type.invoke as a function value taking the reader.
 */
internal object TypeReader : Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.Type> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.Type =
      GetSavedCardDetailQuery.Type.invoke(reader)
}
