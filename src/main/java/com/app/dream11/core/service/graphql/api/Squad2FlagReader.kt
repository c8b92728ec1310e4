package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import kotlin.Function1 as majorAxisDistance

/**
 * Stateless object that builds one Flag2 through Flag2.invoke.
 */
internal object Squad2FlagReader : majorAxisDistance<OnBackPressedDispatcherOwner, Flag2> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): Flag2 = Flag2.invoke(reader)
}
