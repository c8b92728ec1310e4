/*
 * Function singleton building AccountQuery.CashBonusExpiration from a reader;
 * CashBonusExpirationFieldReader passes it to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationReader : 
    Function1<ResponseReader, AccountQuery.CashBonusExpiration> {
  public override fun invoke(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
