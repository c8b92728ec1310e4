package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Delegates to Edge.invoke and keeps no state, so any instance behaves the same.
 */
public class ProfileQueryEdgeMapper : ResponseMapper<Edge> {
  public override fun map(responseReader: QueryResponseReader): Edge = Edge.invoke(responseReader)
}
