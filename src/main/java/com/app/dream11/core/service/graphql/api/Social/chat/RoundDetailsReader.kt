/*
 * Exposes the RoundDetails invoke function as a function object taking a ResponseReader, for
 * reading that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsReader : Function1<ResponseReader, ContestListForGroupQuery.RoundDetails> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.RoundDetails =
      ContestListForGroupQuery.RoundDetails.invoke(reader)
}
