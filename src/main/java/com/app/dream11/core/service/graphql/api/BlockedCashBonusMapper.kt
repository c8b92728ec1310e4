package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.BlockedCashBonus's companion factory through the ResponseMapper interface,
 * adding no logic.
 */
class BlockedCashBonusMapper : ResponseMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
