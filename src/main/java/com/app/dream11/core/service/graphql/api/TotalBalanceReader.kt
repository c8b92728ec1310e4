/*
 * Function singleton converting a ResponseReader into AccountQuery.TotalBalance via
 * TotalBalance.invoke; it holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalBalanceReader : Function1<ResponseReader, AccountQuery.TotalBalance> {
  public override fun invoke(reader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(reader)
}
