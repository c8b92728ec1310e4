/*
 * Parses list elements into CashBonusExpiration by passing CashBonusExpirationReader to
 * readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one list item as a [AccountQuery.CashBonusExpiration] object. */
internal object CashBonusExpirationFieldReader : 
    Function1<ResponseReader.ListItemReader, AccountQuery.CashBonusExpiration> {
  /**
   * A null item fails the non-null cast with an exception.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.CashBonusExpiration =
      reader.readObject(CashBonusExpirationReader) as AccountQuery.CashBonusExpiration
}
