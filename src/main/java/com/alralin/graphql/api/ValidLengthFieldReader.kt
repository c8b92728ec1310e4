package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

// Reads one integer from a list item.
object ValidLengthFieldReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, Int> {
  /**
   * Same body as CvvLengthFieldReader; editing one leaves the other unchanged.
   */
  override operator fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): Int = reader.run { readInt() }
}
