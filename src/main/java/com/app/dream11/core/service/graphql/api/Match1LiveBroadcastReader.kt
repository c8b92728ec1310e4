/*
 * Builds a ShmeUpcomingMatchesQuery.LiveBroadcast2 from a ResponseReader by delegating to
 * LiveBroadcast2.invoke, so it can be passed wherever a Function1 is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1LiveBroadcastReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast2 = ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(reader)
}
