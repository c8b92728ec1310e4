package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import kotlin.jvm.functions.Function1 as majorAxisDistance

// Reads one element of the team list as an object.
internal object ContestItemMyTeamsReader : Lambda<ContestItem.MyTeam>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner.ListItemReader, ContestItem.MyTeam> {
  /**
   * Takes an Instrument, not an OnBackPressedDispatcherOwner; the team fields still come only from
   * ContestItemMyTeamReader.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): ContestItem.MyTeam =
      reader.readObject(ContestItemMyTeamReader)}
