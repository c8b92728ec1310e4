package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.Data's companion factory through the ResponseMapper interface, adding no
 * logic.
 */
class DataMapper : ResponseMapper<AccountQuery.Data> {
  public override fun map(reader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(reader)
}
