package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Long-message items are read as one string per list item.
 */
private object TokenisationKnowMoreDetailsLongMessages : (Reader.ItemReader) -> String {
  override fun invoke(reader: Reader.ItemReader): String = reader.readString()
}
