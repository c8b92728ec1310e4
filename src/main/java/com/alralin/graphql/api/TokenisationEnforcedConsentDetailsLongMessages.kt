/*
 * Reads each list element handed to it as a String through ListItemReader.readString, with no
 * further conversion.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object TokenisationEnforcedConsentDetailsLongMessages : (Reader.ListItemReader) -> String {
  override fun invoke(reader: Reader.ListItemReader): String = reader.readString()
}
