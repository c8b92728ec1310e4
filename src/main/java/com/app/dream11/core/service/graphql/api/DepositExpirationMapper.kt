package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.DepositExpiration's companion factory through the ResponseMapper interface,
 * adding no logic.
 */
class DepositExpirationMapper : ResponseMapper<AccountQuery.DepositExpiration> {
  public override fun map(reader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(reader)
}
