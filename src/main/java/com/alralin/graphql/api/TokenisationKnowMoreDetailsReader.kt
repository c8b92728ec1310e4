package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless adapter that lets TokenisationKnowMoreDetails.invoke be passed where a Function1 is
 * required.
 */
internal object TokenisationKnowMoreDetailsReader :
    Function1<OnBackPressedDispatcherOwner, GetSavedCardDetailQuery.TokenisationKnowMoreDetails> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): GetSavedCardDetailQuery.TokenisationKnowMoreDetails =
      GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
