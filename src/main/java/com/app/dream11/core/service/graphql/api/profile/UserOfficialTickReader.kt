/*
 * Reader function that builds MiniProfileQuery.OfficialTick from the current object by delegating
 * directly to OfficialTick's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickReader : Function1<ResponseReader, MiniProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader):
      MiniProfileQuery.OfficialTick = MiniProfileQuery.OfficialTick.invoke(reader)
}
