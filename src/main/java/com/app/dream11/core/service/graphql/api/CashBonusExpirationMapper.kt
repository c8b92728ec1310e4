/*
 * ResponseFieldMapper for AccountQuery.CashBonusExpiration; it builds the same result as
 * CashBonusExpirationReader, since both call CashBonusExpiration.invoke with the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CashBonusExpirationMapper : ResponseMapper<AccountQuery.CashBonusExpiration> {
  public override fun map(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
