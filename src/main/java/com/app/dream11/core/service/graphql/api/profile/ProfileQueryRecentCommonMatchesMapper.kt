/*
 * Wraps RecentCommonMatches.invoke as a Function1 object so parsing that field can be passed as a
 * value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileQueryRecentCommonMatchesMapper : Function1<ResponseReader, ProfileQuery.RecentCommonMatches> {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentCommonMatches {
    return ProfileQuery.RecentCommonMatches.invoke(reader)
  }
}
