/*
 * Reads a single list element as a string, serving as the per-item reader when a string list is
 * parsed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentLongMessageReader : Function1<ResponseReader.ListItemReader, String>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
