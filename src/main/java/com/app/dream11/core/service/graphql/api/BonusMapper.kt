package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.Bonus's companion factory through the ResponseMapper interface, adding no
 * logic.
 */
class BonusMapper : ResponseMapper<AccountQuery.Bonus> {
  public override fun map(reader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(reader)
}
