/*
 * Stateless function object that converts a ResponseReader into AccountQuery.CashBonus through
 * CashBonus.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusReader : Function1<ResponseReader, AccountQuery.CashBonus> {
  public override fun invoke(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
