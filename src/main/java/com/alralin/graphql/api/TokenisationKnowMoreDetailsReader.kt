/*
 * Wraps GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke as a function object, so the
 * nested know-more details can be built from a response reader wherever a mapping is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationKnowMoreDetailsReader :
    Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationKnowMoreDetails> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationKnowMoreDetails =
      GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
