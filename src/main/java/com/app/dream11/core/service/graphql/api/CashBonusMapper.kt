package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.CashBonus's companion factory through the ResponseMapper interface, adding
 * no logic.
 */
class CashBonusMapper : ResponseMapper<AccountQuery.CashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
