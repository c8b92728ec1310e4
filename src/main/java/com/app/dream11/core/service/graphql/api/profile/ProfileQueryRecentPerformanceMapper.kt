/*
 * Delegates straight to RecentPerformance.invoke with no added logic; any read failure comes from
 * that factory unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileQueryRecentPerformanceMapper : Function1<ResponseReader, ProfileQuery.RecentPerformance> {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentPerformance {
    return ProfileQuery.RecentPerformance.invoke(reader)
  }
}
