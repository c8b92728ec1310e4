package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/** Type CVV length item */
object TypeCvvLengthReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, Int> {
  /**
   * Each element is read as a plain Int, and no range check is applied here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): Int = reader.readInt()
}
