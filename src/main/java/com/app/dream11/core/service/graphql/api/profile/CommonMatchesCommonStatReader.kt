/*
 * Reads one common-stat list element as a nested object, and CommonStatReader then turns its
 * fields into a ProfileQuery.CommonStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesCommonStatReader : (ResponseReader.ListItemReader) -> ProfileQuery.CommonStat {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CommonStat =
      reader.readObject(CommonStatReader)
}
