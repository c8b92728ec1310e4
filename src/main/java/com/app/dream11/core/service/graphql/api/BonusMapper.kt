/*
 * ResponseFieldMapper for AccountQuery.Bonus; map forwards the reader unchanged to
 * AccountQuery.Bonus.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BonusMapper : ResponseMapper<AccountQuery.Bonus> {
  public override fun map(reader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(reader)
}
