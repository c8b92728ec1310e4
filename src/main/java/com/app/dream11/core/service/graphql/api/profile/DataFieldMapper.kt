package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the response root by delegating entirely to Data.invoke.
 */
class DataFieldMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
  public override fun map(responseReader: ResponseReader): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}
