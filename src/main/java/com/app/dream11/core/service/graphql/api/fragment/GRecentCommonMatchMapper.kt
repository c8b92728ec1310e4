/*
 * Lets Apollo parse the whole GRecentCommonMatch fragment through the ResponseFieldMapper
 * interface by delegating to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GRecentCommonMatchMapper : ResponseMapper<GRecentCommonMatch> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch =
      GRecentCommonMatch.invoke(responseReader)
}
