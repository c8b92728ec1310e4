package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each winner breakup of a possibly absent list through its own marshaller.
internal object ContestItemWinnerBreakupListWriter : Lambda<Unit>(2),
    Function2<List<ContestItem.WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<ContestItem.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes no items; otherwise each goes out in list order.
    items?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
