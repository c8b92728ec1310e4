package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to OfficialTick.invoke; OfficialTickFieldMapper uses this for nested reads.
 */
object ProfileQueryOfficialTickReader : Function1<ResponseReader, ProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader): ProfileQuery.OfficialTick {
    return ProfileQuery.OfficialTick.invoke(reader)
  }
}
