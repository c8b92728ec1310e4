package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Holds no state; the whole object is built by TokenisationEnforcedConsentDetails.invoke from this
 * reader.
 */
internal object TokenisationEnforcedConsentDetailsReader :
    Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails> {
  override fun invoke(reader: OnBackPressedDispatcherOwner):
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails =
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
