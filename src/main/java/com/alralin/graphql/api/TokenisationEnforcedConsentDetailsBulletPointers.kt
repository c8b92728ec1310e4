package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Reads each bullet-pointer list item as exactly one string.
 */
private object TokenisationEnforcedConsentDetailsBulletPointers : (Reader.ItemReader) -> String {
  override fun invoke(reader: Reader.ItemReader): String = reader.readString()
}
