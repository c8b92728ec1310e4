/*
 * Exposes Flag parsing as an Apollo ResponseFieldMapper by passing each reader unchanged to the
 * Flag companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagMapper : ResponseMapper<GRecentCommonMatch.Flag> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch.Flag =
      GRecentCommonMatch.Flag.invoke(responseReader)
}
