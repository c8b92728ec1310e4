package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Each long-message list item is read as a single string.
 */
private object TokenisationEnforcedConsentDetailsLongMessages : (Reader.ItemReader) -> String {
  override fun invoke(reader: Reader.ItemReader): String = reader.readString()
}
