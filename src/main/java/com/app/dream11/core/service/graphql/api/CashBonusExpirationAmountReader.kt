/*
 * Stateless function singleton producing AccountQuery.Amount, not a CashBonusExpiration, by
 * handing the reader to Amount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationAmountReader : 
    Function1<ResponseReader, AccountQuery.Amount> {
  public override fun invoke(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)
}
