/*
 * A ResponseFieldMapper for WinnerBreakup; map hands the reader directly to WinnerBreakup.invoke
 * and returns its result, keeping no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WinnerBreakupCompanionMapperInlined1 : ResponseFieldMapper<WinnerBreakup> {
  public override fun map(responseReader: ResponseReader): WinnerBreakup =
      WinnerBreakup.invoke(responseReader)
}
