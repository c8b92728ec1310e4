package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.CashBonusExpiration's companion factory through the ResponseMapper
 * interface, adding no logic.
 */
class CashBonusExpirationMapper : ResponseMapper<AccountQuery.CashBonusExpiration> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
