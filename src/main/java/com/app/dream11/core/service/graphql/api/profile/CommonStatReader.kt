/*
 * Builds a ProfileQuery.CommonStat from a reader placed on its object;
 * CommonMatchesCommonStatReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonStatReader : (ResponseReader) -> ProfileQuery.CommonStat {
  override operator fun invoke(reader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(reader)
}
