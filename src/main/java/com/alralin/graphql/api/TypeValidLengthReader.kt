/*
 * Reads one integer list element directly with readInt; no object nesting is involved.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Type valid length item */
object TypeValidLengthReader : Function1<ResponseReader.ListItemReader, Int> {
  override fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
