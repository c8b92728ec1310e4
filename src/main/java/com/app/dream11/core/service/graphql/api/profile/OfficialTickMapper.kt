/*
 * Maps the reader's current object to MiniProfileQuery.OfficialTick; all field reading is left to
 * OfficialTick's invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OfficialTickMapper : ResponseFieldMapper<MiniProfileQuery.OfficialTick> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}
