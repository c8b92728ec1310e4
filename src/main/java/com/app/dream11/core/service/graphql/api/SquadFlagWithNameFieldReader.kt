package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import kotlin.jvm.functions.Function1 as majorAxisDistance

internal object SquadFlagWithNameFieldReader : majorAxisDistance<OnBackPressedDispatcherOwner.ListItemReader, FlagWithName> {
  /**
   * Hands SquadFlagWithNameReader to the field reader, so nested and direct FlagWithName reads
   * share the same parsing.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): FlagWithName =
      reader.readObject(SquadFlagWithNameReader)
}
