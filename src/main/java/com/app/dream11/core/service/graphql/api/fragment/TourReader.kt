/*
 * Function object that parses a Tour by forwarding the ResponseReader to the Tour companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : Function1<ResponseReader, GRecentCommonMatch.Tour> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.Tour =
      GRecentCommonMatch.Tour.invoke(reader)
}
