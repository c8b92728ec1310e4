/*
 * Mapper wrapper for AccountQuery.CashBonus: map contains no logic of its own and returns
 * CashBonus.invoke applied to the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CashBonusMapper : ResponseMapper<AccountQuery.CashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
