/*
 * Wraps GetSavedCardDetailQuery.FinalAppealDetails.invoke as a function object, so a nested
 * FinalAppealDetails object can be built by passing this wherever a reader-to-object mapping is
 * expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentFinalAppealDetailsReader :
    Function1<ResponseReader, GetSavedCardDetailQuery.FinalAppealDetails> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.FinalAppealDetails =
      GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
