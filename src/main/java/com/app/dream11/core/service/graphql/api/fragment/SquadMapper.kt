/*
 * Adapts the Squad companion invoke to Apollo's ResponseFieldMapper interface, passing the reader
 * through unchanged and returning the built Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SquadMapper : ResponseMapper<GRecentCommonMatch.Squad> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.Squad =
      GRecentCommonMatch.Squad.invoke(responseReader)
}
