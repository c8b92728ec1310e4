package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one element of the team list as an object.
internal object ContestItemMyTeamsReader : Lambda<ContestItem.MyTeam>(1),
    Function1<ResponseReader.ListItemReader, ContestItem.MyTeam> {
  /**
   * Takes an Instrument, not a ResponseReader; the team fields still come only from
   * ContestItemMyTeamReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.MyTeam =
      reader.readObject(ContestItemMyTeamReader)}
