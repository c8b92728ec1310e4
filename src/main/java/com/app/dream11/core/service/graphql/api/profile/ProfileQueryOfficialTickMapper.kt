package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Adapts OfficialTick.invoke to ResponseMapper; OfficialTick handles all of its own fields.
 */
public class ProfileQueryOfficialTickMapper : ResponseMapper<OfficialTick> {
  public override fun map(responseReader: QueryResponseReader): OfficialTick =
      OfficialTick.invoke(responseReader)
}
