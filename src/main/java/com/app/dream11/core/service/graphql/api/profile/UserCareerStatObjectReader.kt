/*
 * Reads one list element as a MiniProfileQuery.CareerStat object, with UserCareerStatReader
 * reading the fields of that element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatObjectReader : Function1<ResponseReader.ListItemReader,
    MiniProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.CareerStat{
    return reader.readObject<MiniProfileQuery.CareerStat>(UserCareerStatReader)
  }
}
