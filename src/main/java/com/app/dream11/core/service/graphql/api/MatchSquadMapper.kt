/*
 * Parses one squad object; MatchSquadField passes it to readObject, so it runs once per squad list
 * item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadMapper : Function1<ResponseReader, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(reader)
}
