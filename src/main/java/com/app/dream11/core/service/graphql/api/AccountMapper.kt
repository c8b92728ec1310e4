package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Exposes AccountQuery.Account's companion factory through the ResponseMapper interface, adding no
 * logic.
 */
class AccountMapper : ResponseMapper<AccountQuery.Account> {
  public override fun map(reader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(reader)
}
