/*
 * Reads one tag list element as a nested object, and TagReader turns its fields into the
 * ProfileQuery.Tag that is returned.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeTagReader : (ResponseReader.ListItemReader) -> ProfileQuery.Tag {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Tag = reader.readObject(TagReader)
}
