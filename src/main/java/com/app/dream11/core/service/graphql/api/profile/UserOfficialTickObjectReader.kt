/*
 * Reads one list element as a MiniProfileQuery.OfficialTick object, with UserOfficialTickReader
 * reading the fields of that element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickObjectReader : Function1<ResponseReader.ListItemReader,
    MiniProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.OfficialTick{
    return reader.readObject<MiniProfileQuery.OfficialTick>(UserOfficialTickReader)
  }
}
