package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless; exposes TokenisationMessages.invoke as a function value taking the reader.
 */
internal object TokenisationMessagesReader :
    Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.TokenisationMessages> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.TokenisationMessages =
      GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
