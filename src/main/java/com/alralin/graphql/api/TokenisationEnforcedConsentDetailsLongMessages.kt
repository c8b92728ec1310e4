package com.alralin.graphql.api

import o.Reader

/**
 * Each long-message list item is read as a single string.
 */
private object TokenisationEnforcedConsentDetailsLongMessages : (Reader.ItemReader) -> String {
  override fun invoke(reader: Reader.ItemReader): String = reader.readString()
}
