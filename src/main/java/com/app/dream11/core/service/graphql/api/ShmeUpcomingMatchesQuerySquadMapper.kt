package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Squad.invoke, so this mapper and direct Squad parsing give the same result.
 */
public class ShmeUpcomingMatchesQuerySquadMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Squad> {
  public override fun map(responseReader: ResponseReader): Squad =
      Squad.invoke(responseReader)
}
