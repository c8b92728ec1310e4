/*
 * Exposes the SquadSecond invoke function as a function object taking a ResponseReader, for
 * reading that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadSecondReader : Function1<ResponseReader, ContestListForGroupQuery.SquadSecond> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
      ContestListForGroupQuery.SquadSecond.invoke(reader)
}
