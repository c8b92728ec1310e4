/*
 * ResponseFieldMapper for MatchData.Squad; map has no logic of its own and passes the reader
 * straight to the companion invoke of Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFieldMapper : ResponseFieldMapper<MatchData.Squad> {
  override fun map(responseReader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(responseReader)
}
