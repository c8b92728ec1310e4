/*
 * Reads one list element as a MiniProfileQuery.Image object and hands its fields to
 * EdgeImageReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageObjectReader : Function1<ResponseReader.ListItemReader,
    MiniProfileQuery.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Image{
    return reader.readObject<MiniProfileQuery.Image>(EdgeImageReader)
  }
}
