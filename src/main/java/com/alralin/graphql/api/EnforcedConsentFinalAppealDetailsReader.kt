package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless; exposes FinalAppealDetails.invoke as a function value taking the reader as input.
 */
internal object EnforcedConsentFinalAppealDetailsReader :
    Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.FinalAppealDetails> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.FinalAppealDetails =
      GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
