package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda

import o.`R$dimen`
import o.ViewDragHelper

// Writes each winner breakup of a possibly absent list through its own marshaller.
internal object ContestItemWinnerBreakupListWriter : Lambda<Unit>(2),
    ViewDragHelper<List<ContestItem.WinnerBreakup>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(items: List<ContestItem.WinnerBreakup>?, listItemWriter: `R$dimen`.valueOf) {
    // A null or empty list writes no items; otherwise each goes out in list order.
    items?.forEach { value -> listItemWriter.`$values`(value.marshaller()) }
  }
}
