package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each item's marshaller, or null for a missing item. */
internal object CashBonusExpirationListWriter : 
    Function2<List<AccountQuery.CashBonusExpiration?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<AccountQuery.CashBonusExpiration?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items at all, the same as an empty list.
    value?.forEach {
          // A null item is written as null, so positions in the list are kept.
          listItemWriter.writeObject(it?.marshaller())
        }
  }
}
