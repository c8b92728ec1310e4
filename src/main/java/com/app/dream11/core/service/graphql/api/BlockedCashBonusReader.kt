package com.app.dream11.core.service.graphql.api

import lib.ResponseReader

/**
 * Wraps the BlockedCashBonus companion factory as a Function1 that can be passed around.
 */
internal object BlockedCashBonusReader : 
    Function1<ResponseReader, AccountQuery.BlockedCashBonus> {
  public override fun invoke(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
