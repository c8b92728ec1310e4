package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName1
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import kotlin.jvm.functions.Function1 as majorAxisDistance

internal object Squad1FlagWithNameFieldReader : majorAxisDistance<OnBackPressedDispatcherOwner.Instrument, FlagWithName1> {
  /**
   * Hands Squad1FlagWithNameReader to the field reader, so FlagWithName1 parsing is defined only
   * once.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): FlagWithName1 =
      reader.`$values`(Squad1FlagWithNameReader)
}
