/*
 * Exposes the SquadFirst invoke function as a function object taking a ResponseReader, for reading
 * that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFirstReader : Function1<ResponseReader, ContestListForGroupQuery.SquadFirst> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadFirst =
      ContestListForGroupQuery.SquadFirst.invoke(reader)
}
