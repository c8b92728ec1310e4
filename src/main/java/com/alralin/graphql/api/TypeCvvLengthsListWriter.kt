package com.alralin.graphql.api

import o.`R$dimen`

object TypeCvvLengthsListWriter : Function2<List<Int>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<Int>?, listItemWriter: `R$dimen`.valueOf) {
    // Ints go to the writer as they are, with no marshaller, and a null list writes nothing.
    list?.forEach { item -> listItemWriter.`$values`(item) }
  }
}
