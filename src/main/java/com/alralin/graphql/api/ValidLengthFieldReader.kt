package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one integer from a list item.
object ValidLengthFieldReader : Function1<ResponseReader.ListItemReader, Int> {
  /**
   * Same body as CvvLengthFieldReader; editing one leaves the other unchanged.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): Int = reader.run { readInt() }
}
