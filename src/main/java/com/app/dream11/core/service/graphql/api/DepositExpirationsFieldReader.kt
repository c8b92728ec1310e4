/*
 * Parses list elements into DepositExpiration by giving DepositExpirationReader to the list item's
 * readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one list item as a [AccountQuery.DepositExpiration] object. */
internal object DepositExpirationsFieldReader : 
    Function1<ResponseReader.ListItemReader, AccountQuery.DepositExpiration> {
  /**
   * The non-null cast throws if the item is null.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): AccountQuery.DepositExpiration =
      reader.readObject(DepositExpirationReader) as AccountQuery.DepositExpiration
}
