/*
 * Implements ResponseFieldMapper for Squad2 by forwarding the response reader to Squad2.invoke,
 * and keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

public class Squad2Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Squad2> {
  public override fun map(responseReader: ResponseReader): Squad2 =
      Squad2.invoke(responseReader)
}
