package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import response.QueryResponseReader
import response.ResponseMapper

/**
 * Adapts OfficialTick.invoke to ResponseMapper; OfficialTick handles all of its own fields.
 */
public class OfficialTickMapper : ResponseMapper<OfficialTick> {
  public override fun map(responseReader: QueryResponseReader): OfficialTick =
      OfficialTick.invoke(responseReader)
}
