package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field-mapper twin of SquadReader; both call the same Squad parser.
 */
internal object SquadFieldMapper : ResponseFieldMapper<MatchData.Squad> {
  override fun map(responseReader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(responseReader)
}
